/*
 * Connects the report-troubles fragment to its views under a given root and forwards their events
 * to the fragment. The constructor looks up each required view, assigns the typed ones to the
 * fragment's fields, and attaches a focus listener to the charging point input, text watchers to
 * both inputs and click listeners to the scan, cancel and send buttons. Views that carry listeners
 * are also kept in this object's fields, so unbind can detach exactly those listeners and then
 * drop every reference. unbind works once; a second call throws IllegalStateException.
 */
package at.renrovia.autostrom.feature.charging.report_troubles;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ReportTroublesBottomSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a null value makes any later unbind
   * throw.
   */
  private ReportTroublesBottomSheetDialogFragment target;

  /**
   * The charging point input and its watcher are kept here so unbind can remove that exact watcher
   * instance, since removeTextChangedListener matches by the object passed in.
   */
  private View view7f0b009e;

  private TextWatcher view7f0b009eTextWatcher;

  private View view7f0b00a1;

  private TextWatcher view7f0b00a1TextWatcher;

  private View view7f0b00f2;

  private View view7f0b00d1;

  private View view7f0b00ba;

  public ReportTroublesBottomSheetDialogFragment_ViewBinding(
      final ReportTroublesBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and methods in that error message.
    view = Utils.findRequiredView(source, R.id.input_charging_point_number_input, "field 'chargingStationNumberInput', method 'onChargingStationInputFocusChanged', and method 'chargingPointNumberTextChanged'");
    target.chargingStationNumberInput = Utils.castView(view, R.id.input_charging_point_number_input, "field 'chargingStationNumberInput'", TextInputEditText.class);
    view7f0b009e = view;
    // Focus changes on the charging point input are forwarded with only the new focus state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onChargingStationInputFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged forwards anything; castParam casts the changed text to Editable, the type
    // the fragment's method takes, so the fragment sees the text on every keystroke.
    view7f0b009eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.chargingPointNumberTextChanged(Utils.castParam(s, "onTextChanged", 0, "chargingPointNumberTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b009eTextWatcher);
    // The feedback input gets a text watcher but no focus listener.
    view = Utils.findRequiredView(source, R.id.input_trouble_feedback_input, "field 'troubleFeedbackInput' and method 'feedbackTextChanged'");
    target.troubleFeedbackInput = Utils.castView(view, R.id.input_trouble_feedback_input, "field 'troubleFeedbackInput'", TextInputEditText.class);
    view7f0b00a1 = view;
    view7f0b00a1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.feedbackTextChanged(Utils.castParam(s, "onTextChanged", 0, "feedbackTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b00a1TextWatcher);
    // These views are only stored on the fragment and get no listeners, so unbind just nulls them.
    target.progress = Utils.findRequiredView(source, R.id.container_report_accident_progress, "field 'progress'");
    target.outChargingPointNumberInfo = Utils.findRequiredViewAsType(source, R.id.out_charging_point_number_info, "field 'outChargingPointNumberInfo'", TextView.class);
    target.containerChargingPointNumberInput = Utils.findRequiredViewAsType(source, R.id.container_charging_point_number_input, "field 'containerChargingPointNumberInput'", TextInputLayout.class);
    target.containerTroubleFeedbackInput = Utils.findRequiredViewAsType(source, R.id.container_trouble_feedback_input, "field 'containerTroubleFeedbackInput'", TextInputLayout.class);
    // The three action buttons are held only by this binder, not by the fragment, and use
    // DebouncingOnClickListener so quick repeated taps are not all forwarded.
    view = Utils.findRequiredView(source, R.id.action_report_accident_scan_qr, "method 'onClickedScanQrCode'");
    view7f0b00f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedScanQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_report_trouble_cancel, "method 'onClickedCancelReport'");
    view7f0b00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedCancelReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_report_trouble_send, "method 'onClickedSendReport'");
    view7f0b00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedSendReport();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a repeated call fails fast
    // instead of touching the views twice.
    ReportTroublesBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargingStationNumberInput = null;
    target.troubleFeedbackInput = null;
    target.progress = null;
    target.outChargingPointNumberInfo = null;
    target.containerChargingPointNumberInput = null;
    target.containerTroubleFeedbackInput = null;

    // Listeners are detached before the references are cleared, because removal needs the stored
    // view and watcher.
    view7f0b009e.setOnFocusChangeListener(null);
    ((TextView) view7f0b009e).removeTextChangedListener(view7f0b009eTextWatcher);
    view7f0b009eTextWatcher = null;
    view7f0b009e = null;
    ((TextView) view7f0b00a1).removeTextChangedListener(view7f0b00a1TextWatcher);
    view7f0b00a1TextWatcher = null;
    view7f0b00a1 = null;
    view7f0b00f2.setOnClickListener(null);
    view7f0b00f2 = null;
    view7f0b00d1.setOnClickListener(null);
    view7f0b00d1 = null;
    view7f0b00ba.setOnClickListener(null);
    view7f0b00ba = null;
  }
}
