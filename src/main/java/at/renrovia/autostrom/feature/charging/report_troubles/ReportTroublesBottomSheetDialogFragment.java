/*
 * Bottom sheet for reporting a problem with a charging point by e-mail. The station number can be
 * passed in, typed, or read by a QR scanner that opens after a camera permission check. The
 * presenter receives the number and both inputs, and answers through the view methods: error
 * states, station info, or openMailClient. openMailClient builds a mailto chooser with the
 * feedback, number, contract id, app and device details, then dismisses the sheet. The presenter
 * is attached in onResume and detached in onPause, which also fires the optional close callback.
 */
package at.renrovia.autostrom.feature.charging.report_troubles;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import at.renrovia.autostrom.BuildConfig;
import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.charging.report_troubles.scanner.ReportTroubleScannerActivity;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ReportTroublesBottomSheetDialogFragment extends BottomSheetDialogFragment
    implements ReportTroublesContract.View {

  @BindView(R.id.container_charging_point_number_input)
  TextInputLayout containerChargingPointNumberInput;
  @BindView(R.id.container_trouble_feedback_input) TextInputLayout containerTroubleFeedbackInput;
  @BindView(R.id.container_report_accident_progress) protected View progress;
  @BindView(R.id.input_charging_point_number_input) protected TextInputEditText chargingStationNumberInput;
  @BindView(R.id.input_trouble_feedback_input) protected TextInputEditText troubleFeedbackInput;
  @BindView(R.id.out_charging_point_number_info) TextView outChargingPointNumberInfo;

  private final String TAG = "ReportTroublesBottomSheetDialogFragment";

  private String chargingStationNumber;
  private String chargingContractId;

  /**
   * Not saved in onSaveInstanceState, so it is null after the system recreates the sheet and
   * onPause then skips it.
   */
  private ReportTroubleCloseCallback callback;

  /**
   * Created with the fragment object, so ETFMobilityApplication.get() runs on every construction,
   * including recreation by the system.
   */
  private final ReportTroublesContract.Presenter presenter =
      new ReportTroublesPresenter(ETFMobilityApplication.get().repository());

  /**
   * The values live in plain fields, not in arguments; onSaveInstanceState keeps the number and
   * the contract for a sheet the system recreates. The callback may be null.
   */
  public static ReportTroublesBottomSheetDialogFragment newInstance(String chargingStationNumber,
      String chargingContractId,
      ReportTroubleCloseCallback callback) {

    ReportTroublesBottomSheetDialogFragment dialog = new ReportTroublesBottomSheetDialogFragment();
    dialog.chargingStationNumber = chargingStationNumber;
    dialog.callback = callback;
    dialog.chargingContractId = chargingContractId;
    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores only on recreation; on a first creation the values set by newInstance stay as they
    // are.
    if (savedInstanceState != null) {
      chargingStationNumber = savedInstanceState.getString("key_chargingStationNumber");
      chargingContractId = savedInstanceState.getString("key_chargingContractId");
    }
    // The style must be set before the dialog is created to affect it.
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
        R.style.MobilityETF_CustomBottomSheetDialogTheme);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("key_chargingStationNumber", chargingStationNumber);
    outState.putString("key_chargingContractId", chargingContractId);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

    final View view = View.inflate(getContext(), R.layout.dialog_report_troubles, null);
    // Binds this fragment's fields to the inflated sheet view rather than to an activity;
    // setupViews needs these bindings to exist.
    ButterKnife.bind(ReportTroublesBottomSheetDialogFragment.this, view);
    dialog.setContentView(view);

    // This runs before onResume has called takeView, so a prefilled number is checked while the
    // presenter may have no view.
    setupViews();

    // The behavior belongs to the container the dialog wraps the content in, so it can only be
    // looked up after setContentView.
    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    // With hiding and dragging turned off, the expanded sheet cannot be swiped away.
    bottomSheetBehavior.setHideable(false);
    bottomSheetBehavior.setDraggable(false);

    return dialog;
  }

  private void setupViews() {
    // Only a non-empty number is copied into the input and checked; otherwise the field is left as
    // it is.
    if (!TextUtils.isEmpty(chargingStationNumber)) {
      chargingStationNumberInput.setText(chargingStationNumber);
      presenter.checkChargingStationNumber(chargingStationNumberInput.getText());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    Log.v(TAG, "[onActivityResult] req: " + requestCode + ", result: " + resultCode);

    // result of the report trouble scanner
    if (requestCode == ReportTroubleScannerActivity.REPORT_TROUBLE_SCANNER_REQUEST_CODE
        && data != null
        && data.hasExtra("key_chargingStationNumber")) {
      // Replaces any earlier number; setupViews then shows it in the input and has it checked.
      chargingStationNumber = data.getStringExtra("key_chargingStationNumber");

      // This result can arrive before onResume runs again, so the view is attached here so the
      // check in setupViews has something to report to.
      presenter.takeView(this);
      setupViews();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    ReportTroublesBottomSheetDialogFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();

    presenter.takeView(this);
  }

  @Override
  public void onPause() {
    // The callback fires on every pause, including when the scanner or the mail chooser comes to
    // the front, not only when the sheet is dismissed.
    presenter.dropView();
    if (callback != null) {
      callback.onClosed();
    }

    super.onPause();
  }

  @Override public void showProgress(boolean show) {
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void hideChargingPointNumberInfo() {
    outChargingPointNumberInfo.setVisibility(View.GONE);
    outChargingPointNumberInfo.setText(null);
  }

  @Override public void showChargingPointNumberInfo(boolean renroviaStation) {
    outChargingPointNumberInfo.setVisibility(View.VISIBLE);
    // The flag selects one of two info strings; hideChargingPointNumberInfo clears the text again.
    outChargingPointNumberInfo.setText(renroviaStation ?
        R.string.charging_report_accident_renrovia_charging_station_number_info :
        R.string.charging_report_accident_other_charging_station_number_info);
  }

  @Override
  public void showChargingPointNumberEmpty() {
    containerChargingPointNumberInput.setErrorEnabled(true);
    containerChargingPointNumberInput.setError(
        getString(R.string.charging_report_accident_chargint_station_number_empty));
    chargingStationNumberInput.requestFocus();
  }

  @Override
  public void showInvalidEvseId() {
    // The dialog needs a context, so nothing is shown once the fragment is detached.
    if (getContext() == null) return;

    new MaterialAlertDialogBuilder(getContext()).setCancelable(false)
        .setTitle(R.string.charging_dialog_title_invalid_evse_id)
        .setMessage(R.string.charging_dialog_message_invalid_evse_id)
        .setPositiveButton(R.string.charging_dialog_positive_invalid_evse_id, null)
        .show();
  }

  @Override public void showFeedbackEmpty() {
    containerTroubleFeedbackInput.setErrorEnabled(true);
    containerTroubleFeedbackInput.setError(
        getString(R.string.charging_report_accident_feedback_empty));
    troubleFeedbackInput.requestFocus();
  }

  @Override public void openMailClient(String stationNumber, String feedback,
      ContractItem contractItem) {
    if (getContext() == null) return;

    // The full display size in pixels goes into the mail body as WIDTHxHEIGHT, for example
    // 1080x2340.
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    wm.getDefaultDisplay().getRealSize(size);
    String resolution = size.x + "x" + size.y;

    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. The subject uses the
    // first six characters of the station number, so AT*ABC*E123 gives AT*ABC; a null number or
    // one shorter than six characters makes substring throw. The contract id is the one passed to
    // newInstance when it is non-empty, otherwise the one from contractItem, otherwise a dash.
    Intent emailIntent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL,
            new String[] { getContext().getString(R.string.charging_report_accident_email) })
        .putExtra(Intent.EXTRA_SUBJECT, getContext().getString(
            R.string.charging_report_accident_email_subject, stationNumber.substring(0, 6)))
        .putExtra(Intent.EXTRA_TEXT, getContext().getString(
            R.string.charging_report_accident_email_body, feedback, stationNumber,
            TextUtils.isEmpty(chargingContractId)
                ? (contractItem == null ? "-" : contractItem.contractId())
                : chargingContractId,
            getContext().getString(R.string.app_name), BuildConfig.VERSION_NAME,
            Build.VERSION.RELEASE, Build.BRAND, Build.MODEL, Build.HARDWARE, resolution)),
        getContext().getString(R.string.profile_feedback_email_chooser_title));

    // The chooser is started through the app navigator, not through this fragment, and the sheet
    // is dismissed right after.
    ETFMobilityApplication.get().navigator().startIntent(emailIntent);
    dismiss();
  }

  @OnClick(R.id.action_report_accident_scan_qr)
  void onClickedScanQrCode() {
    // The dispatcher opens the scanner at once if the camera permission is held; otherwise it
    // requests the permission and opens the scanner from onRequestPermissionsResult.
    ReportTroublesBottomSheetDialogFragmentPermissionsDispatcher.openReportTroubleScannerWithPermissionCheck(
        this);
  }

  // Called by the permissions dispatcher once the camera permission is granted
  void openReportTroubleScanner() {
    // The result comes back through onActivityResult with REPORT_TROUBLE_SCANNER_REQUEST_CODE.
    Intent reportTroubleScannerIntent = new Intent(getContext(), ReportTroubleScannerActivity.class);
    startActivityForResult(reportTroubleScannerIntent,
        ReportTroubleScannerActivity.REPORT_TROUBLE_SCANNER_REQUEST_CODE);
  }


  @OnClick(R.id.action_report_trouble_cancel)
  void onClickedCancelReport() {
    dismiss();
  }

  @OnClick(R.id.action_report_trouble_send)
  void onClickedSendReport() {
    // Both raw inputs go to the presenter; the outcome comes back through the view methods above.
    presenter.reportTrouble(
        chargingStationNumberInput.getText(),
        troubleFeedbackInput.getText());
  }

  @OnFocusChange(R.id.input_charging_point_number_input)
  void onChargingStationInputFocusChanged(boolean hasFocus) {
    // The number is checked when the field loses focus, not on each keystroke.
    if (!hasFocus) {
      presenter.checkChargingStationNumber(chargingStationNumberInput.getText());
    }
  }

  @OnTextChanged(R.id.input_charging_point_number_input)
  void chargingPointNumberTextChanged(Editable text) {
    // The error goes away as soon as there is text; an emptied field only gets its error back from
    // a later presenter call.
    if (!TextUtils.isEmpty(text)) {
      containerChargingPointNumberInput.setError(null);
      containerChargingPointNumberInput.setErrorEnabled(false);
    }
  }

  @OnTextChanged(R.id.input_trouble_feedback_input)
  void feedbackTextChanged(Editable text) {
    if (!TextUtils.isEmpty(text)) {
      containerTroubleFeedbackInput.setError(null);
      containerTroubleFeedbackInput.setErrorEnabled(false);
    }
  }

  /**
   * Tells the opener that the sheet has paused; it is called from onPause.
   */
  public interface ReportTroubleCloseCallback {
    void onClosed();
  }
}
