/*
 * Checks a manually entered station id, but only while a view is attached. Empty input goes back
 * to the view as an error. Input that matches the EVSE id pattern opens the confirm-charging sheet
 * through the navigator. Anything else is reported as invalid.
 */
package at.renrovia.autostrom.feature.charging.manual_input;

import android.text.Editable;
import android.text.TextUtils;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.feature.charging.confirm_start.ConfirmChargingStartBottomSheetDialogFragment;

import java.util.regex.Pattern;

class ManualInputPresenter implements ManualInputContract.Presenter {

  private ManualInputContract.View view;
  private final RenroviaUiNavigator navigator;
  /**
   * Accepts two forms. The first is two letters, three alphanumerics, E and 1 to 30 more
   * characters, with optional stars, so AT*ABC*E123 matches. The second is an optional plus, 1 to
   * 3 digits, a star, 3 digits, a star and 1 to 32 digits or stars.
   */
  private final String EVSE_ID_REGEX = "^(([A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?E[A-Za-z0-9\\*]{1,30})|(\\+?[0-9]{1,3}\\*[0-9]{3}\\*[0-9\\*]{1,32}))$";

  ManualInputPresenter(RenroviaUiNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void takeView(ManualInputContract.View view) {
    this.view = view;
  }

  @Override
  public void dropView() {
    this.view = null;
  }

  @Override
  public void numberEntered(Editable number) {
    // Nothing happens between dropView and the next takeView.
    if (view == null) return;

    if (TextUtils.isEmpty(number)) {
      view.showNumberEmpty();
    } else if (Pattern.matches(EVSE_ID_REGEX, number)) {
      navigator.showDialog(
          ConfirmChargingStartBottomSheetDialogFragment.newInstance(number.toString(),
              null));
    } else {
      view.showInvalidEvseId();
    }
  }
}
