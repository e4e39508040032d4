/*
 * Binds the log-filter form, which has a ScrollView root, to typed fields. The form has reset and
 * search buttons, three TextInputLayout containers with their inner input fields, section titles,
 * a message text view and a nested toolbar binding. inflate builds the tree from
 * R.layout.activity_log_filter and hands its root to bind. bind resolves each id in turn, stops at
 * the first missing view with a NullPointerException that names it, and otherwise passes every
 * view to the private constructor. A returned instance therefore has no null fields, and getRoot
 * returns the ScrollView itself.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.TextInputAutoCompleteTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLogFilterBinding implements ViewBinding {
  /**
   * Typed as ScrollView, not ConstraintLayout like the other screens. bind casts the root to
   * ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionLogFilterReset;

  @NonNull
  public final MaterialButton actionLogFilterSearch;

  /**
   * Each TextInputLayout container has a matching input field below. The container and the field
   * are separate fields, so hints or error text go on the container while the typed value is read
   * from the input.
   */
  @NonNull
  public final TextInputLayout containerLogFilterContractIdInput;

  @NonNull
  public final TextInputLayout containerLogFilterTimeFromInput;

  @NonNull
  public final TextInputLayout containerLogFilterTimeToInput;

  /**
   * The contract-id input is the project's own autocomplete text view, not a TextInputEditText
   * like the two time inputs. Suggestion handling therefore goes through that class.
   */
  @NonNull
  public final TextInputAutoCompleteTextView inputLogFilterContractIdInput;

  @NonNull
  public final TextInputEditText inputLogFilterTimeFromInput;

  @NonNull
  public final TextInputEditText inputLogFilterTimeToInput;

  @NonNull
  public final TextView outContractIdTitle;

  /**
   * A general message line for the form. Its text is set only by callers, never here.
   */
  @NonNull
  public final TextView outFilterMessage;

  @NonNull
  public final TextView outPeriodTitle;

  /**
   * Holds the nested toolbar binding built from the toolbar view found in bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so the only callers are bind and, through it, inflate. Every argument has already
   * passed bind's null check.
   */
  private ActivityLogFilterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton actionLogFilterReset,
      @NonNull MaterialButton actionLogFilterSearch,
      @NonNull TextInputLayout containerLogFilterContractIdInput,
      @NonNull TextInputLayout containerLogFilterTimeFromInput,
      @NonNull TextInputLayout containerLogFilterTimeToInput,
      @NonNull TextInputAutoCompleteTextView inputLogFilterContractIdInput,
      @NonNull TextInputEditText inputLogFilterTimeFromInput,
      @NonNull TextInputEditText inputLogFilterTimeToInput, @NonNull TextView outContractIdTitle,
      @NonNull TextView outFilterMessage, @NonNull TextView outPeriodTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionLogFilterReset = actionLogFilterReset;
    this.actionLogFilterSearch = actionLogFilterSearch;
    this.containerLogFilterContractIdInput = containerLogFilterContractIdInput;
    this.containerLogFilterTimeFromInput = containerLogFilterTimeFromInput;
    this.containerLogFilterTimeToInput = containerLogFilterTimeToInput;
    this.inputLogFilterContractIdInput = inputLogFilterContractIdInput;
    this.inputLogFilterTimeFromInput = inputLogFilterTimeFromInput;
    this.inputLogFilterTimeToInput = inputLogFilterTimeToInput;
    this.outContractIdTitle = outContractIdTitle;
    this.outFilterMessage = outFilterMessage;
    this.outPeriodTitle = outPeriodTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, reaches bind. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_log_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if the layout lacks input_log_filter_time_to_input, the first seven lookups
      // succeed. id then holds that id and the block is left. The exception names
      // "<package>:id/input_log_filter_time_to_input", and the title, message and toolbar lookups
      // after it never run.
      id = R.id.action_log_filter_reset;
      MaterialButton actionLogFilterReset = rootView.findViewById(id);
      if (actionLogFilterReset == null) {
        break missingId;
      }

      id = R.id.action_log_filter_search;
      MaterialButton actionLogFilterSearch = rootView.findViewById(id);
      if (actionLogFilterSearch == null) {
        break missingId;
      }

      id = R.id.container_log_filter_contract_id_input;
      TextInputLayout containerLogFilterContractIdInput = rootView.findViewById(id);
      if (containerLogFilterContractIdInput == null) {
        break missingId;
      }

      id = R.id.container_log_filter_time_from_input;
      TextInputLayout containerLogFilterTimeFromInput = rootView.findViewById(id);
      if (containerLogFilterTimeFromInput == null) {
        break missingId;
      }

      id = R.id.container_log_filter_time_to_input;
      TextInputLayout containerLogFilterTimeToInput = rootView.findViewById(id);
      if (containerLogFilterTimeToInput == null) {
        break missingId;
      }

      id = R.id.input_log_filter_contract_id_input;
      TextInputAutoCompleteTextView inputLogFilterContractIdInput = rootView.findViewById(id);
      if (inputLogFilterContractIdInput == null) {
        break missingId;
      }

      id = R.id.input_log_filter_time_from_input;
      TextInputEditText inputLogFilterTimeFromInput = rootView.findViewById(id);
      if (inputLogFilterTimeFromInput == null) {
        break missingId;
      }

      id = R.id.input_log_filter_time_to_input;
      TextInputEditText inputLogFilterTimeToInput = rootView.findViewById(id);
      if (inputLogFilterTimeToInput == null) {
        break missingId;
      }

      id = R.id.out_contract_id_title;
      TextView outContractIdTitle = rootView.findViewById(id);
      if (outContractIdTitle == null) {
        break missingId;
      }

      id = R.id.out_filter_message;
      TextView outFilterMessage = rootView.findViewById(id);
      if (outFilterMessage == null) {
        break missingId;
      }

      id = R.id.out_period_title;
      TextView outPeriodTitle = rootView.findViewById(id);
      if (outPeriodTitle == null) {
        break missingId;
      }

      // The toolbar is checked for null as a plain View before ToolbarBinding.bind wraps it.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to ScrollView happens only after all children are found. A root of another type
      // throws ClassCastException here instead of producing the missing-view message.
      return new ActivityLogFilterBinding((ScrollView) rootView, actionLogFilterReset,
          actionLogFilterSearch, containerLogFilterContractIdInput, containerLogFilterTimeFromInput,
          containerLogFilterTimeToInput, inputLogFilterContractIdInput, inputLogFilterTimeFromInput,
          inputLogFilterTimeToInput, outContractIdTitle, outFilterMessage, outPeriodTitle,
          binding_toolbar);
    }
    // getResourceName gives the "package:type/entry" form of the id, so the exception names the
    // missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
