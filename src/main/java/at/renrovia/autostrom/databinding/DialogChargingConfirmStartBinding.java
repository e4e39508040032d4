/*
 * Binds the views of the dialog_charging_confirm_start layout to typed final fields held by one
 * object. inflate builds the tree and hands its root to bind. bind looks up seventeen required
 * views in a fixed order and calls the constructor only when all of them are present; otherwise it
 * throws a NullPointerException naming the first id it could not find. The fields cover two
 * MaterialButtons, an ImageView, a text field inside its TextInputLayout, a RecyclerView, a Group,
 * a Barrier, a FrameLayout holding a ProgressBar position, a plain View and several TextViews.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only: it keeps no other state and changes nothing on the views it binds.
 */
public final class DialogChargingConfirmStartBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type; callers get it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionConfirmStartCancel;

  @NonNull
  public final MaterialButton actionConfirmStartConfirm;

  @NonNull
  public final ImageView actionEditChargingNumber;

  /**
   * A ConstraintLayout Barrier that positions against the edge of the views it references; it has
   * no visible content.
   */
  @NonNull
  public final Barrier barrierConfirmStartContracts;

  /**
   * TextInputLayout that wraps inputChargingPointNumberInput; hint and error text are shown by
   * this container, while the typed text lives in the inner field.
   */
  @NonNull
  public final TextInputLayout containerChargingPointNumberInput;

  @NonNull
  public final FrameLayout containerConfirmStartProgress;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides them together.
   */
  @NonNull
  public final Group groupConfirmStartContractsEmptyView;

  @NonNull
  public final TextInputEditText inputChargingPointNumberInput;

  @NonNull
  public final RecyclerView listConfirmStartContracts;

  @NonNull
  public final TextView outConfirmStartChargingChooseContract;

  @NonNull
  public final TextView outConfirmStartChargingDescription;

  @NonNull
  public final TextView outConfirmStartChargingNumberCorrect;

  @NonNull
  public final TextView outConfirmStartChargingTitle;

  @NonNull
  public final TextView outConfirmStartContractsEmptyMessage;

  @NonNull
  public final TextView outConfirmStartContractsEmptyTitle;

  /**
   * Looked up by R.id.progressBar, the same constant DialogReportTroublesBinding uses, because an
   * id name maps to one int across all layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; arguments come in the order bind finds them, each already checked for null.
   */
  private DialogChargingConfirmStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionConfirmStartCancel,
      @NonNull MaterialButton actionConfirmStartConfirm,
      @NonNull ImageView actionEditChargingNumber, @NonNull Barrier barrierConfirmStartContracts,
      @NonNull TextInputLayout containerChargingPointNumberInput,
      @NonNull FrameLayout containerConfirmStartProgress, @NonNull View divider,
      @NonNull Group groupConfirmStartContractsEmptyView,
      @NonNull TextInputEditText inputChargingPointNumberInput,
      @NonNull RecyclerView listConfirmStartContracts,
      @NonNull TextView outConfirmStartChargingChooseContract,
      @NonNull TextView outConfirmStartChargingDescription,
      @NonNull TextView outConfirmStartChargingNumberCorrect,
      @NonNull TextView outConfirmStartChargingTitle,
      @NonNull TextView outConfirmStartContractsEmptyMessage,
      @NonNull TextView outConfirmStartContractsEmptyTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionConfirmStartCancel = actionConfirmStartCancel;
    this.actionConfirmStartConfirm = actionConfirmStartConfirm;
    this.actionEditChargingNumber = actionEditChargingNumber;
    this.barrierConfirmStartContracts = barrierConfirmStartContracts;
    this.containerChargingPointNumberInput = containerChargingPointNumberInput;
    this.containerConfirmStartProgress = containerConfirmStartProgress;
    this.divider = divider;
    this.groupConfirmStartContractsEmptyView = groupConfirmStartContractsEmptyView;
    this.inputChargingPointNumberInput = inputChargingPointNumberInput;
    this.listConfirmStartContracts = listConfirmStartContracts;
    this.outConfirmStartChargingChooseContract = outConfirmStartChargingChooseContract;
    this.outConfirmStartChargingDescription = outConfirmStartChargingDescription;
    this.outConfirmStartChargingNumberCorrect = outConfirmStartChargingNumberCorrect;
    this.outConfirmStartChargingTitle = outConfirmStartChargingTitle;
    this.outConfirmStartContractsEmptyMessage = outConfirmStartContractsEmptyMessage;
    this.outConfirmStartContractsEmptyTitle = outConfirmStartContractsEmptyTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargingConfirmStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingConfirmStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent, which
    // bind needs; parent still supplies layout params. attachToParent true needs a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_charging_confirm_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingConfirmStartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // findViewById casts its result to the declared type, so a view of another class under this
      // id fails with ClassCastException rather than the missing-view message.
      id = R.id.action_confirm_start_cancel;
      MaterialButton actionConfirmStartCancel = rootView.findViewById(id);
      if (actionConfirmStartCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm_start_confirm;
      MaterialButton actionConfirmStartConfirm = rootView.findViewById(id);
      if (actionConfirmStartConfirm == null) {
        break missingId;
      }

      id = R.id.action_edit_charging_number;
      ImageView actionEditChargingNumber = rootView.findViewById(id);
      if (actionEditChargingNumber == null) {
        break missingId;
      }

      id = R.id.barrier_confirm_start_contracts;
      Barrier barrierConfirmStartContracts = rootView.findViewById(id);
      if (barrierConfirmStartContracts == null) {
        break missingId;
      }

      id = R.id.container_charging_point_number_input;
      TextInputLayout containerChargingPointNumberInput = rootView.findViewById(id);
      if (containerChargingPointNumberInput == null) {
        break missingId;
      }

      id = R.id.container_confirm_start_progress;
      FrameLayout containerConfirmStartProgress = rootView.findViewById(id);
      if (containerConfirmStartProgress == null) {
        break missingId;
      }

      // A generic id: findViewById returns the first match it meets in rootView's tree, so another
      // view with this id inside the layout could be bound instead.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // A Group counts as found here even if it references no views; bind checks only that a view
      // with the id exists.
      id = R.id.group_confirm_start_contracts_empty_view;
      Group groupConfirmStartContractsEmptyView = rootView.findViewById(id);
      if (groupConfirmStartContractsEmptyView == null) {
        break missingId;
      }

      id = R.id.input_charging_point_number_input;
      TextInputEditText inputChargingPointNumberInput = rootView.findViewById(id);
      if (inputChargingPointNumberInput == null) {
        break missingId;
      }

      id = R.id.list_confirm_start_contracts;
      RecyclerView listConfirmStartContracts = rootView.findViewById(id);
      if (listConfirmStartContracts == null) {
        break missingId;
      }

      id = R.id.out_confirm_start_charging_choose_contract;
      TextView outConfirmStartChargingChooseContract = rootView.findViewById(id);
      if (outConfirmStartChargingChooseContract == null) {
        break missingId;
      }

      id = R.id.out_confirm_start_charging_description;
      TextView outConfirmStartChargingDescription = rootView.findViewById(id);
      if (outConfirmStartChargingDescription == null) {
        break missingId;
      }

      id = R.id.out_confirm_start_charging_number_correct;
      TextView outConfirmStartChargingNumberCorrect = rootView.findViewById(id);
      if (outConfirmStartChargingNumberCorrect == null) {
        break missingId;
      }

      id = R.id.out_confirm_start_charging_title;
      TextView outConfirmStartChargingTitle = rootView.findViewById(id);
      if (outConfirmStartChargingTitle == null) {
        break missingId;
      }

      id = R.id.out_confirm_start_contracts_empty_message;
      TextView outConfirmStartContractsEmptyMessage = rootView.findViewById(id);
      if (outConfirmStartContractsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.out_confirm_start_contracts_empty_title;
      TextView outConfirmStartContractsEmptyTitle = rootView.findViewById(id);
      if (outConfirmStartContractsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all seventeen
      // lookups succeed.
      return new DialogChargingConfirmStartBinding((ConstraintLayout) rootView,
          actionConfirmStartCancel, actionConfirmStartConfirm, actionEditChargingNumber,
          barrierConfirmStartContracts, containerChargingPointNumberInput,
          containerConfirmStartProgress, divider, groupConfirmStartContractsEmptyView,
          inputChargingPointNumberInput, listConfirmStartContracts,
          outConfirmStartChargingChooseContract, outConfirmStartChargingDescription,
          outConfirmStartChargingNumberCorrect, outConfirmStartChargingTitle,
          outConfirmStartContractsEmptyMessage, outConfirmStartContractsEmptyTitle, progressBar);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing confirm
    // button yields a message ending in id/action_confirm_start_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
