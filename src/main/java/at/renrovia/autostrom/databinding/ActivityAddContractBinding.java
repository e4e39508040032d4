/*
 * Binds the add-contract screen. inflate reads layout activity_add_contract, and bind looks up
 * twelve required views plus the included toolbar, which gets its own ToolbarBinding, and stores
 * them all in final fields. The binding is built only when every lookup succeeds. Otherwise bind
 * stops at the first missing view and throws NullPointerException naming it. Callers use getRoot
 * as the content view and the public fields in place of repeated findViewById calls.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAddContractBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the bound view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddContract;

  @NonNull
  public final MaterialButton actionNewContractNeeded;

  @NonNull
  public final TextInputLayout containerContractIdInput;

  @NonNull
  public final TextInputLayout containerNameInput;

  @NonNull
  public final TextInputLayout containerPinInput;

  @NonNull
  public final TextInputEditText inputContractIdInput;

  @NonNull
  public final TextInputEditText inputNameInput;

  @NonNull
  public final TextInputEditText inputPinInput;

  @NonNull
  public final TextView outAddContractDescription;

  @NonNull
  public final TextView outAddContractTitle;

  @NonNull
  public final TextView outAlreadyCustomer;

  @NonNull
  public final ProgressBar progressAddContract;

  /**
   * Holds a nested binding over the included toolbar layout, not a plain view, so toolbar views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAddContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddContract, @NonNull MaterialButton actionNewContractNeeded,
      @NonNull TextInputLayout containerContractIdInput,
      @NonNull TextInputLayout containerNameInput, @NonNull TextInputLayout containerPinInput,
      @NonNull TextInputEditText inputContractIdInput, @NonNull TextInputEditText inputNameInput,
      @NonNull TextInputEditText inputPinInput, @NonNull TextView outAddContractDescription,
      @NonNull TextView outAddContractTitle, @NonNull TextView outAlreadyCustomer,
      @NonNull ProgressBar progressAddContract, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionAddContract = actionAddContract;
    this.actionNewContractNeeded = actionNewContractNeeded;
    this.containerContractIdInput = containerContractIdInput;
    this.containerNameInput = containerNameInput;
    this.containerPinInput = containerPinInput;
    this.inputContractIdInput = inputContractIdInput;
    this.inputNameInput = inputNameInput;
    this.inputPinInput = inputPinInput;
    this.outAddContractDescription = outAddContractDescription;
    this.outAddContractTitle = outAddContractTitle;
    this.outAlreadyCustomer = outAlreadyCustomer;
    this.progressAddContract = progressAddContract;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_contract, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContractBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported.
    missingId: {
      id = R.id.action_add_contract;
      MaterialButton actionAddContract = rootView.findViewById(id);
      if (actionAddContract == null) {
        break missingId;
      }

      id = R.id.action_new_contract_needed;
      MaterialButton actionNewContractNeeded = rootView.findViewById(id);
      if (actionNewContractNeeded == null) {
        break missingId;
      }

      id = R.id.container_contract_id_input;
      TextInputLayout containerContractIdInput = rootView.findViewById(id);
      if (containerContractIdInput == null) {
        break missingId;
      }

      id = R.id.container_name_input;
      TextInputLayout containerNameInput = rootView.findViewById(id);
      if (containerNameInput == null) {
        break missingId;
      }

      id = R.id.container_pin_input;
      TextInputLayout containerPinInput = rootView.findViewById(id);
      if (containerPinInput == null) {
        break missingId;
      }

      id = R.id.input_contract_id_input;
      TextInputEditText inputContractIdInput = rootView.findViewById(id);
      if (inputContractIdInput == null) {
        break missingId;
      }

      id = R.id.input_name_input;
      TextInputEditText inputNameInput = rootView.findViewById(id);
      if (inputNameInput == null) {
        break missingId;
      }

      id = R.id.input_pin_input;
      TextInputEditText inputPinInput = rootView.findViewById(id);
      if (inputPinInput == null) {
        break missingId;
      }

      id = R.id.out_add_contract_description;
      TextView outAddContractDescription = rootView.findViewById(id);
      if (outAddContractDescription == null) {
        break missingId;
      }

      id = R.id.out_add_contract_title;
      TextView outAddContractTitle = rootView.findViewById(id);
      if (outAddContractTitle == null) {
        break missingId;
      }

      id = R.id.out_already_customer;
      TextView outAlreadyCustomer = rootView.findViewById(id);
      if (outAlreadyCustomer == null) {
        break missingId;
      }

      id = R.id.progress_add_contract;
      ProgressBar progressAddContract = rootView.findViewById(id);
      if (progressAddContract == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the field keeps the ToolbarBinding built from it, not the
      // view itself.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if bind gets a view that is not a ConstraintLayout,
      // e.g. a child of this layout.
      return new ActivityAddContractBinding((ConstraintLayout) rootView, actionAddContract,
          actionNewContractNeeded, containerContractIdInput, containerNameInput, containerPinInput,
          inputContractIdInput, inputNameInput, inputPinInput, outAddContractDescription,
          outAddContractTitle, outAlreadyCustomer, progressAddContract, binding_toolbar);
    }
    // Reached only through a break. getResourceName gives "package:type/name", e.g.
    // "at.renrovia.autostrom:id/toolbar", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
