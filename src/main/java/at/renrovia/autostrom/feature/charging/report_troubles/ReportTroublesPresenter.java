/*
 * Checks a trouble report before it is sent and tells the view what to show. reportTrouble tests
 * the charging point number for blank text, then against the EVSE id pattern, then the feedback
 * for blank text, and only when all pass calls openMailClient with both strings and
 * activeContract. checkChargingStationNumber shows the number hint once the text matches the
 * pattern. takeView stores the view and starts an asynchronous contract load that sets
 * activeContract; calls made with no view attached do nothing.
 */
package at.renrovia.autostrom.feature.charging.report_troubles;

import android.text.Editable;
import android.text.TextUtils;

import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.domain.contract.LoadContracts;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.regex.Pattern;

class ReportTroublesPresenter implements ReportTroublesContract.Presenter {

    private final String RENROVIA_EVSE_ID = "AT*KEL";
    /**
     * Two accepted forms: two letters, three letters or digits, 'E', then 1 to 30 letters, digits
     * or stars, with optional stars between the groups; or an optional plus, 1 to 3 digits, a
     * star, three digits, a star, then digits or stars.
     */
    private final String EVSE_ID_REGEX = "^(([A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?E[A-Za-z0-9\\*]{1,30})|(\\+?[0-9]{1,3}\\*[0-9]{3}\\*[0-9\\*]{1,32}))$";

    private final Repository repository;

    private ContractItem activeContract;

    private ReportTroublesContract.View view;

    ReportTroublesPresenter(Repository repository) {
        this.repository = repository;
    }

    @Override
    public void reportTrouble(final Editable chargingStationNumber,
                              final Editable feedback) {

        if(view == null) return;

        // Whitespace-only text counts as empty; the checks run in this order, so only the first
        // failing one is reported.
        if (TextUtils.isEmpty(chargingStationNumber) || TextUtils.isEmpty(chargingStationNumber.toString().trim())) {
            view.showChargingPointNumberEmpty();

        } else if(!Pattern.matches(EVSE_ID_REGEX, chargingStationNumber)) {
            view.showInvalidEvseId();

        } else if (TextUtils.isEmpty(feedback) || TextUtils.isEmpty(feedback.toString().trim())) {
            view.showFeedbackEmpty();

        } else {
            // activeContract is still null if the contract load has not finished or found no
            // active contract.
            view.openMailClient(chargingStationNumber.toString(), feedback.toString(), activeContract);
        }
    }

    @Override
    public void checkChargingStationNumber(final Editable chargingPointNumberEditable) {

        if(view == null) return;

        // For AT*KEL*E1 both sides lose their stars, ATKELE1 starts with ATKEL, so the hint gets
        // true.
        if(Pattern.matches(EVSE_ID_REGEX, chargingPointNumberEditable)) {
            // The star separators are optional, so the prefix is compared without them.
            view.showChargingPointNumberInfo(chargingPointNumberEditable.toString().replace("*", "")
                    .startsWith(RENROVIA_EVSE_ID.replace("*", "")));

        } else {
            view.hideChargingPointNumberInfo();
        }
    }

    @Override
    public void takeView(ReportTroublesContract.View view) {
        this.view = view;
        loadContracts();
    }

    private void loadContracts() {

        if(view == null) return;

        UseCaseHandler.getInstance().execute(
                new LoadContracts(),
                new LoadContracts.RequestValues(),
                new UseCase.UseCaseCallback<LoadContracts.ResponseValues>() {
                    @Override
                    public void onSuccess(final LoadContracts.ResponseValues response) {

                        if(view == null) return;

                        // The first contract the repository reports active wins; if none is, or
                        // the load fails, activeContract keeps its previous value.
                        for(ContractItem contractItem : response.contracts()) {
                            if(repository.isContractActive(contractItem)) {
                                activeContract = contractItem;
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(final LoadContracts.ResponseValues response) {}
                });
    }

    @Override
    public void dropView() {
        view = null;
    }
}
