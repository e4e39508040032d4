/*
 * Presenter behind the confirm-start bottom sheet. takeView stores the view and loads contracts
 * through UseCaseHandler. Contracts with an active status become horizontal cards, and those the
 * repository accepts for charging move to the front and become the selection. Taps change the
 * selected contract, and confirmCharging closes the sheet and starts the charging screen with the
 * number and that contract. The view is checked for null before each use, since dropView can run
 * while a load is still in flight.
 */
package at.renrovia.autostrom.feature.charging.confirm_start;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.domain.contract.LoadContracts;
import at.renrovia.autostrom.feature.charging.starting.ChargingStartingActivity;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.ContractAdapterItemImpl;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

class ConfirmChargingStartPresenter implements ConfirmChargingStartContract.Presenter {

    private final Repository repository;
    private final RenroviaUiNavigator navigator;
    private ConfirmChargingStartContract.View view;

    /**
     * Backing list for the cards. It is handed to the view in displayContracts and rebuilt on each
     * load.
     */
    private final List<ContractAdapterItem> contracts = new ArrayList<>();
    /**
     * The contract that confirmCharging uses, set either by createAdapterItems for a contract the
     * repository accepts or by a tap. While it is null, confirming shows the alert instead of
     * starting.
     */
    private ContractAdapterItem contractForCharging;

    ConfirmChargingStartPresenter(final RenroviaUiNavigator navigator,
                                  final Repository repository) {
        this.navigator = navigator;
        this.repository = repository;
    }

    /**
     * Tapping a card that is not yet chosen clears the flag on the previous choice and marks this
     * card. Tapping the chosen card changes nothing, so a choice cannot be undone by tapping it
     * again.
     */
    @Override
    public void useContractForCharging(ContractAdapterItem contractAdapterItem, int clickedPosition) {
        if (view == null) {
            return;
        }
        if (!contractAdapterItem.useForCharging()) {
            if (contractForCharging != null) { // if previous chosen
                contractForCharging.setUseForCharging(false);
            }
            contractAdapterItem.setUseForCharging(true);
            contractForCharging = contractAdapterItem;
        }
        // The refresh runs 200 ms later, on the looper of the calling thread, if the view is still
        // there.
        new Handler().postDelayed(() -> {
            if (view != null) {
                view.updateContracts();
            }
        }, 200);
    }

    /**
     * With no chosen contract, the view shows an alert and the sheet stays open. Otherwise the
     * sheet is closed first and the charging screen is started for a result. Its
     * ChargingParameterItem holds the number text, the contract id, its PIN and null, stored under
     * the literal key "key_chargingParameters".
     */
    @Override
    public void confirmCharging(Editable chargingPointNumber) {
        if (view == null) {
            return;
        }
        if (contractForCharging == null) {
            view.showNoContractForCharging();
            return;
        }
        view.closeBottomSheet();
        final Bundle data = new Bundle();
        data.putSerializable(
                "key_chargingParameters",
                new ChargingParameterItem(
                        chargingPointNumber.toString(),
                        contractForCharging.contractId(),
                        contractForCharging.contractPin(),
                        null
                )
        );
        navigator.startActivityForResult(
                ChargingStartingActivity.class,
                data,
                ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE
        );
    }

    /**
     * Every attach reloads, so each return to the sheet refreshes the contracts.
     */
    @Override
    public void takeView(ConfirmChargingStartContract.View view) {
        this.view = view;
        loadContracts();
    }

    /**
     * Progress is shown before the use case runs, and every outcome hides it, either in these
     * callbacks or at the end of createAdapterItems.
     */
    private void loadContracts() {
        if (view == null) {
            return;
        }
        view.showProgress(true);
        UseCaseHandler.getInstance().execute(
                new LoadContracts(),
                new LoadContracts.RequestValues(),
                new UseCase.UseCaseCallback<LoadContracts.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadContracts.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        // Only contracts whose status is active are kept. If none are, or if the
                        // load fails, the view shows the no-valid-contract state, so an error and
                        // an empty result look the same.
                        final List<ContractItem> activeContracts = new ArrayList<>();
                        for (ContractItem contractItem: response.contracts()) {
                            if (contractItem.contractStatus().isActive()) {
                                activeContracts.add(contractItem);
                            }
                        }
                        if (activeContracts.isEmpty()) {
                            view.showProgress(false);
                            view.displayNoValidContract();
                            return;
                        }
                        createAdapterItems(activeContracts);
                    }
                    @Override
                    public void onError(LoadContracts.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        view.displayNoValidContract();
                    }
                });
    }

    /**
     * Each contract that repository.isContractActive accepts is inserted at index 0 and becomes
     * contractForCharging, so the last accepted one ends up both first and selected. For example,
     * A accepted, B not and C accepted gives [C, A, B] with C chosen. Contracts that are not
     * accepted are appended in order with the charging flag false.
     */
    private void createAdapterItems(List<ContractItem> contractItems) {
        // Each load replaces the cards of the previous one.
        contracts.clear();
        for (ContractItem contractItem: contractItems) {
            final boolean isChargingAllowedByTariff = repository.isContractActive(contractItem);
            if (isChargingAllowedByTariff) {
                contractForCharging = new ContractAdapterItemImpl(
                        ContractAdapterItem.OrientationType.HORIZONTAL,
                        ContractAdapterItem.ContractType.UNKNOWN,
                        contractItem.contractLabel(),
                        contractItem.contractId(),
                        contractItem.contractPin(), contractItem.contractStatus().expireDate(),
                        contractItem.contractStatus().isActive(),
                        true
                );
                contracts.add(0, contractForCharging); // always first rank
            } else {
                contracts.add(
                        new ContractAdapterItemImpl(
                                ContractAdapterItem.OrientationType.HORIZONTAL,
                                ContractAdapterItem.ContractType.UNKNOWN,
                                contractItem.contractLabel(),
                                contractItem.contractId(),
                                contractItem.contractPin(), contractItem.contractStatus().expireDate(),
                                contractItem.contractStatus().isActive(),
                                false
                        )
                );
            }
        }
        // The list is rebuilt even if the view left in the meantime, but it is shown only when a
        // view is attached.
        if (view == null) {
            return;
        }
        view.showProgress(false);
        view.displayContracts(contracts);
    }

    /**
     * Later load callbacks and the delayed refresh see the null and do nothing.
     */
    @Override
    public void dropView() {
        view = null;
    }
}
