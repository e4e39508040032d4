/*
 * Gives typed access to eleven views of the rename-contract layout plus its root ConstraintLayout,
 * so screen code reads them as fields instead of calling findViewById itself. Both inflate
 * overloads end in bind. bind searches the inflated tree for each ID in a fixed order and builds
 * the object only when every lookup has found a view. A missing ID stops binding with a
 * NullPointerException that names that ID. All fields are final, so one binding stays tied to the
 * tree it was built from.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRenameContractBinding implements ViewBinding {
  /**
   * The top view of the inflated tree and the view bind searched; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionRenameContractCancel;

  @NonNull
  public final MaterialButton actionRenameContractSave;

  @NonNull
  public final TextInputLayout containerRenameContractIdInput;

  @NonNull
  public final TextInputLayout containerRenameContractNameInput;

  @NonNull
  public final FrameLayout containerRenameContractProgress;

  @NonNull
  public final TextInputEditText inputRenameContractIdInput;

  @NonNull
  public final TextInputEditText inputRenameContractNameInput;

  @NonNull
  public final TextView outRenameContractDescription;

  @NonNull
  public final TextView outRenameContractTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRenameContract;

  private ActivityRenameContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionRenameContractCancel,
      @NonNull MaterialButton actionRenameContractSave,
      @NonNull TextInputLayout containerRenameContractIdInput,
      @NonNull TextInputLayout containerRenameContractNameInput,
      @NonNull FrameLayout containerRenameContractProgress,
      @NonNull TextInputEditText inputRenameContractIdInput,
      @NonNull TextInputEditText inputRenameContractNameInput,
      @NonNull TextView outRenameContractDescription, @NonNull TextView outRenameContractTitle,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollRenameContract) {
    this.rootView = rootView;
    this.actionRenameContractCancel = actionRenameContractCancel;
    this.actionRenameContractSave = actionRenameContractSave;
    this.containerRenameContractIdInput = containerRenameContractIdInput;
    this.containerRenameContractNameInput = containerRenameContractNameInput;
    this.containerRenameContractProgress = containerRenameContractProgress;
    this.inputRenameContractIdInput = inputRenameContractIdInput;
    this.inputRenameContractNameInput = inputRenameContractNameInput;
    this.outRenameContractDescription = outRenameContractDescription;
    this.outRenameContractTitle = outRenameContractTitle;
    this.progressBar = progressBar;
    this.scrollRenameContract = scrollRenameContract;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no parent, the inflater cannot
   * build layout params from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityRenameContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenameContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching stays false, so the layout params match the parent's
    // type but the view is not added yet. Adding it only when asked lets callers that attach views
    // themselves avoid adding it twice.
    View root = inflater.inflate(R.layout.activity_rename_contract, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenameContractBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID before its lookup, so on a break id still holds the ID that was not
    // found; lookups stop at the first miss.
    missingId: {
      id = R.id.action_rename_contract_cancel;
      MaterialButton actionRenameContractCancel = rootView.findViewById(id);
      if (actionRenameContractCancel == null) {
        break missingId;
      }

      id = R.id.action_rename_contract_save;
      MaterialButton actionRenameContractSave = rootView.findViewById(id);
      if (actionRenameContractSave == null) {
        break missingId;
      }

      id = R.id.container_rename_contract_id_input;
      TextInputLayout containerRenameContractIdInput = rootView.findViewById(id);
      if (containerRenameContractIdInput == null) {
        break missingId;
      }

      id = R.id.container_rename_contract_name_input;
      TextInputLayout containerRenameContractNameInput = rootView.findViewById(id);
      if (containerRenameContractNameInput == null) {
        break missingId;
      }

      id = R.id.container_rename_contract_progress;
      FrameLayout containerRenameContractProgress = rootView.findViewById(id);
      if (containerRenameContractProgress == null) {
        break missingId;
      }

      id = R.id.input_rename_contract_id_input;
      TextInputEditText inputRenameContractIdInput = rootView.findViewById(id);
      if (inputRenameContractIdInput == null) {
        break missingId;
      }

      id = R.id.input_rename_contract_name_input;
      TextInputEditText inputRenameContractNameInput = rootView.findViewById(id);
      if (inputRenameContractNameInput == null) {
        break missingId;
      }

      id = R.id.out_rename_contract_description;
      TextView outRenameContractDescription = rootView.findViewById(id);
      if (outRenameContractDescription == null) {
        break missingId;
      }

      id = R.id.out_rename_contract_title;
      TextView outRenameContractTitle = rootView.findViewById(id);
      if (outRenameContractTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_rename_contract;
      ScrollView scrollRenameContract = rootView.findViewById(id);
      if (scrollRenameContract == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast needs the layout's top element
      // to be a ConstraintLayout, else a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityRenameContractBinding((ConstraintLayout) rootView,
          actionRenameContractCancel, actionRenameContractSave, containerRenameContractIdInput,
          containerRenameContractNameInput, containerRenameContractProgress,
          inputRenameContractIdInput, inputRenameContractNameInput, outRenameContractDescription,
          outRenameContractTitle, progressBar, scrollRenameContract);
    }
    // getResourceName returns the package:type/entry form. For example, if the save button is
    // absent, the block is left at its lookup and the message ends in
    // id/action_rename_contract_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching failures by type see a NullPointerException, not an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
