/*
 * Binds the views of the dialog_report_troubles layout to typed final fields: an ImageView, two
 * MaterialButtons, two text fields, each with its TextInputLayout, a FrameLayout, a ProgressBar
 * and four TextViews. inflate builds the tree and hands its root to bind. bind looks up thirteen
 * ids in a fixed order and throws a NullPointerException naming the first id it cannot find. Only
 * when every lookup succeeds does it call the private constructor, so each public field is
 * non-null once an instance exists.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds view references only; it neither reads nor writes any view state.
 */
public final class DialogReportTroublesBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type; callers get it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than a button; bind requires only that the view with this id is an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView actionReportAccidentScanQr;

  @NonNull
  public final MaterialButton actionReportTroubleCancel;

  @NonNull
  public final MaterialButton actionReportTroubleSend;

  /**
   * Looked up by R.id.container_charging_point_number_input, the same constant
   * DialogChargingConfirmStartBinding uses, because an id name maps to one int in every layout.
   */
  @NonNull
  public final TextInputLayout containerChargingPointNumberInput;

  @NonNull
  public final FrameLayout containerReportAccidentProgress;

  /**
   * TextInputLayout that wraps inputTroubleFeedbackInput; hint and error text belong to this
   * container, while the typed text is read from the inner field.
   */
  @NonNull
  public final TextInputLayout containerTroubleFeedbackInput;

  /**
   * The text field inside containerChargingPointNumberInput; its content is read from here, not
   * from the layout.
   */
  @NonNull
  public final TextInputEditText inputChargingPointNumberInput;

  @NonNull
  public final TextInputEditText inputTroubleFeedbackInput;

  @NonNull
  public final TextView outChargingPointNumberInfo;

  @NonNull
  public final TextView outReportAccidentChargingStationNumberTitle;

  @NonNull
  public final TextView outReportAccidentMessage;

  @NonNull
  public final TextView outReportAccidentTitle;

  /**
   * Looked up by R.id.progressBar, an id also used by DialogChargingConfirmStartBinding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; arguments arrive in the order bind finds them, each already checked for null.
   */
  private DialogReportTroublesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionReportAccidentScanQr,
      @NonNull MaterialButton actionReportTroubleCancel,
      @NonNull MaterialButton actionReportTroubleSend,
      @NonNull TextInputLayout containerChargingPointNumberInput,
      @NonNull FrameLayout containerReportAccidentProgress,
      @NonNull TextInputLayout containerTroubleFeedbackInput,
      @NonNull TextInputEditText inputChargingPointNumberInput,
      @NonNull TextInputEditText inputTroubleFeedbackInput,
      @NonNull TextView outChargingPointNumberInfo,
      @NonNull TextView outReportAccidentChargingStationNumberTitle,
      @NonNull TextView outReportAccidentMessage, @NonNull TextView outReportAccidentTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionReportAccidentScanQr = actionReportAccidentScanQr;
    this.actionReportTroubleCancel = actionReportTroubleCancel;
    this.actionReportTroubleSend = actionReportTroubleSend;
    this.containerChargingPointNumberInput = containerChargingPointNumberInput;
    this.containerReportAccidentProgress = containerReportAccidentProgress;
    this.containerTroubleFeedbackInput = containerTroubleFeedbackInput;
    this.inputChargingPointNumberInput = inputChargingPointNumberInput;
    this.inputTroubleFeedbackInput = inputTroubleFeedbackInput;
    this.outChargingPointNumberInfo = outChargingPointNumberInfo;
    this.outReportAccidentChargingStationNumberTitle = outReportAccidentChargingStationNumberTitle;
    this.outReportAccidentMessage = outReportAccidentMessage;
    this.outReportAccidentTitle = outReportAccidentTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTroublesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportTroublesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, and parent
    // still supplies layout params. attachToParent true needs a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_report_troubles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTroublesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // findViewById casts its result to the declared type, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      id = R.id.action_report_accident_scan_qr;
      ImageView actionReportAccidentScanQr = rootView.findViewById(id);
      if (actionReportAccidentScanQr == null) {
        break missingId;
      }

      id = R.id.action_report_trouble_cancel;
      MaterialButton actionReportTroubleCancel = rootView.findViewById(id);
      if (actionReportTroubleCancel == null) {
        break missingId;
      }

      id = R.id.action_report_trouble_send;
      MaterialButton actionReportTroubleSend = rootView.findViewById(id);
      if (actionReportTroubleSend == null) {
        break missingId;
      }

      id = R.id.container_charging_point_number_input;
      TextInputLayout containerChargingPointNumberInput = rootView.findViewById(id);
      if (containerChargingPointNumberInput == null) {
        break missingId;
      }

      id = R.id.container_report_accident_progress;
      FrameLayout containerReportAccidentProgress = rootView.findViewById(id);
      if (containerReportAccidentProgress == null) {
        break missingId;
      }

      id = R.id.container_trouble_feedback_input;
      TextInputLayout containerTroubleFeedbackInput = rootView.findViewById(id);
      if (containerTroubleFeedbackInput == null) {
        break missingId;
      }

      id = R.id.input_charging_point_number_input;
      TextInputEditText inputChargingPointNumberInput = rootView.findViewById(id);
      if (inputChargingPointNumberInput == null) {
        break missingId;
      }

      id = R.id.input_trouble_feedback_input;
      TextInputEditText inputTroubleFeedbackInput = rootView.findViewById(id);
      if (inputTroubleFeedbackInput == null) {
        break missingId;
      }

      id = R.id.out_charging_point_number_info;
      TextView outChargingPointNumberInfo = rootView.findViewById(id);
      if (outChargingPointNumberInfo == null) {
        break missingId;
      }

      id = R.id.out_report_accident_charging_station_number_title;
      TextView outReportAccidentChargingStationNumberTitle = rootView.findViewById(id);
      if (outReportAccidentChargingStationNumberTitle == null) {
        break missingId;
      }

      id = R.id.out_report_accident_message;
      TextView outReportAccidentMessage = rootView.findViewById(id);
      if (outReportAccidentMessage == null) {
        break missingId;
      }

      id = R.id.out_report_accident_title;
      TextView outReportAccidentTitle = rootView.findViewById(id);
      if (outReportAccidentTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all thirteen
      // views are found.
      return new DialogReportTroublesBinding((ConstraintLayout) rootView,
          actionReportAccidentScanQr, actionReportTroubleCancel, actionReportTroubleSend,
          containerChargingPointNumberInput, containerReportAccidentProgress,
          containerTroubleFeedbackInput, inputChargingPointNumberInput, inputTroubleFeedbackInput,
          outChargingPointNumberInfo, outReportAccidentChargingStationNumberTitle,
          outReportAccidentMessage, outReportAccidentTitle, progressBar);
    }
    // getResourceName gives the full package:type/entry name; a missing send button yields a
    // message ending in id/action_report_trouble_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
