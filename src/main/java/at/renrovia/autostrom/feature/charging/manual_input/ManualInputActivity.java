/*
 * Screen where the user types a charging station id by hand. ButterKnife binds the views in
 * onCreate. The presenter is attached in onResume and detached in onPause, so a Done click is only
 * checked while the screen is resumed. The presenter answers through showNumberEmpty or
 * showInvalidEvseId, or opens a confirm dialog. The outcome of starting the charge comes back
 * through onActivityResult. On success it stores the charging parameters and the start time and
 * calls onBackPressed; on failure it shows an error dialog.
 */
package at.renrovia.autostrom.feature.charging.manual_input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.feature.charging.starting.ChargingStartingActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvitra.support.application.CoreActivity;

public class ManualInputActivity extends CoreActivity implements ManualInputContract.View {

  @BindView(R.id.out_title) protected TextView titleOut;
  @BindView(R.id.toolbar) protected Toolbar toolbar;
  @BindView(R.id.container_station_number_input) protected TextInputLayout numberInputContainer;
  @BindView(R.id.input_station_number_input) protected TextInputEditText numberInput;

  /**
   * The presenter is built when the activity object is constructed, before onCreate, so
   * ETFMobilityApplication.get() already has to return the application there.
   */
  private final ManualInputContract.Presenter presenter =
      new ManualInputPresenter(ETFMobilityApplication.get().navigator());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_charging_manual_entry);
    // Binding has to follow setContentView because the views are looked up in the inflated layout,
    // and setupToolbar uses the bound fields.
    ButterKnife.bind(this);
    setupToolbar();
  }

  private void setupToolbar() {
    // The toolbar's own title is blanked because the screen title is shown in titleOut.
    toolbar.setTitle("");
    titleOut.setText(getString(R.string.charging_manual_input_toolbar_title));
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    presenter.takeView(this);
  }

  @Override
  protected void onPause() {
    // Dropping the view before super.onPause means any Done click that reaches the presenter after
    // this point is ignored.
    presenter.dropView();

    super.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // result of the confirm-charging-start dialog
    if (resultCode == RESULT_OK
        && requestCode == ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE
        && data != null) {
      boolean chargingStartedSuccessful =
          data.getBooleanExtra("key_chargingStartedSuccessful", false);
      ChargingParameterItem chargingParameters =
          (ChargingParameterItem) data.getSerializableExtra("key_chargingParameters");
      // The success flag and the parameters must both be present; a true flag with no parameters
      // falls through to the failure dialog.
      if (chargingStartedSuccessful && chargingParameters != null) {
        ETFMobilityApplication.get().preferenceStorage().saveChargingParameters(chargingParameters);
        ETFMobilityApplication.get()
            .preferenceStorage()
            .saveChargingStartTime(System.currentTimeMillis());
        Toast.makeText(this, getString(R.string.charging_started), Toast.LENGTH_SHORT).show();
        onBackPressed();
      } else {
        // Uses the failure message from the result when it is non-empty, otherwise the fallback
        // string.
        new MaterialAlertDialogBuilder(this).setTitle(R.string.charging_starting_failed_dialog_title)
            .setMessage(!TextUtils.isEmpty(data.getStringExtra("key_chargingStartFailedMessage"))
                ? data.getStringExtra("key_chargingStartFailedMessage")
                : getString(R.string.charging_starting_failed_dialog_fallback_message))
            .setPositiveButton(R.string.charging_starting_failed_dialog_positive, null).show();
      }
    }
  }

  @OnTextChanged(R.id.input_station_number_input)
  void onNumberInputChanged(Editable text) {
    // The error is only cleared once text is present; emptying the field again does not bring it
    // back until the next Done click.
    if (!TextUtils.isEmpty(text)) {
      numberInputContainer.setErrorEnabled(false);
      numberInputContainer.setError(null);
    }
  }

  @OnClick(R.id.action_manual_input_cancel)
  void onClickedManualInputCancel() {
    onBackPressed();
  }

  @OnClick(R.id.action_manual_input_done)
  void onClickedManualInputDone() {
    presenter.numberEntered(numberInput.getText());
  }

  @Override
  public void showNumberEmpty() {
    numberInputContainer.setErrorEnabled(true);
    numberInputContainer.setError(
        getString(R.string.charging_manual_input_error_empty_number));
  }

  @Override
  public void showInvalidEvseId() {
    new MaterialAlertDialogBuilder(this).setCancelable(false)
        .setTitle(R.string.charging_dialog_title_invalid_evse_id)
        .setMessage(R.string.charging_dialog_message_invalid_evse_id)
        .setPositiveButton(R.string.charging_dialog_positive_invalid_evse_id, null)
        .show();
  }
}
