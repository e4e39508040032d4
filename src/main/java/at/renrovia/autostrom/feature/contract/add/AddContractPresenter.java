/*
 * Checks the add-contract form, runs the AddContract use case through the shared UseCaseHandler,
 * and reports results to whichever view is attached. takeView and dropView manage the single view
 * reference. The submit path and both use-case callbacks check that reference for null, so results
 * that arrive while no view is attached are discarded. newContractNeeded shows a bottom-sheet
 * dialog whose positive button opens a URL in a custom tab.
 */
package at.renrovia.autostrom.feature.contract.add;

import android.text.Editable;
import android.text.TextUtils;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.contract.AddContract;
import at.renrovia.autostrom.widget.EtfMobilityBottomSheetDialogFragment;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

class AddContractPresenter implements AddContractContract.Presenter {

  private final RenroviaUiNavigator navigator;
  private AddContractContract.View view;

  AddContractPresenter(final RenroviaUiNavigator navigator) {
    this.navigator = navigator;
  }

  @Override public void newContractNeeded() {
    navigator.showDialog(EtfMobilityBottomSheetDialogFragment.createWithMessageAndTitle(R.string.login_register_title,
        R.string.login_register_message,
        R.string.login_register_negative,
        R.string.login_register_positive,
        new EtfMobilityBottomSheetDialogFragment.InteractionListener() {
          @Override public void onPositiveClicked() {
            // The URL comes from a string resource, read through the navigator's current activity.
            navigator.showCustomTab(
                navigator.getActivity().getString(R.string.url_sign_car_electrricity_contract));
          }

          @Override public void onNegativeClicked() {
          }

          @Override public void onDismissed() {
          }
        }));
  }

  @Override public void addContract(final Editable name,
      final Editable contractId,
      final Editable pin) {
    if (view == null)
      return;
    // Checks stop at the first failure: an empty or null contract ID is reported before the PIN is
    // examined.
    if (TextUtils.isEmpty(contractId)) {
      view.contractIdEmpty();
      return;
    }

    if (TextUtils.isEmpty(pin)) {
      view.pinEmpty();
      return;
    }

    // Progress is shown here and hidden again in both callbacks.
    view.showProgress(true);
    UseCaseHandler.getInstance()
        .execute(new AddContract(),
            new AddContract.RequestValues(contractId.toString(), pin.toString()),
            new UseCase.UseCaseCallback<AddContract.ResponseValues>() {
              @Override public void onSuccess(final AddContract.ResponseValues response) {
                // The view may have been dropped while the request ran. In that case the result is
                // lost and no view has its progress reset.
                if (view == null)
                  return;
                view.contractAdded();
                view.showProgress(false);
              }

              @Override public void onError(final AddContract.ResponseValues error) {
                if (view == null)
                  return;
                view.contractAddingFailed();
                view.showProgress(false);
              }
            });
  }

  @Override public void takeView(final AddContractContract.View view) {
    this.view = view;
  }

  @Override public void dropView() {
    this.view = null;
  }
}
