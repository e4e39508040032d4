/*
 * Holds typed references to the views of the registration form layout. Both inflate overloads lead
 * into bind, which looks up each of the fourteen required view IDs under the root in a fixed
 * order. If every lookup succeeds, bind passes the views to the private constructor. At the first
 * ID that is not found, bind throws a NullPointerException naming that resource.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable: fields are final and set once, so an instance always refers to the single view tree
 * it was bound from.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the form; bind casts the given view to LinearLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionRegister;

  /**
   * Each TextInputLayout wraps an edit field, and both the wrapper and its inner TextInputEditText
   * are held separately below; bind requires both to be present under their own IDs.
   */
  @NonNull
  public final TextInputLayout containerConfirmPasswordInput;

  @NonNull
  public final TextInputLayout containerEmailInput;

  @NonNull
  public final TextInputLayout containerFirstNameInput;

  @NonNull
  public final TextInputLayout containerLastNameInput;

  @NonNull
  public final TextInputLayout containerPasswordInput;

  @NonNull
  public final TextInputLayout containerPhoneInput;

  @NonNull
  public final TextInputEditText inputConfirmPasswordInput;

  @NonNull
  public final TextInputEditText inputEmailInput;

  @NonNull
  public final TextInputEditText inputFirstNameInput;

  @NonNull
  public final TextInputEditText inputLastNameInput;

  @NonNull
  public final TextInputEditText inputPasswordInput;

  @NonNull
  public final TextInputEditText inputPhoneInput;

  @NonNull
  public final ProgressBar progressRegister;

  /**
   * Private and called only from bind once all views are known to be non-null; every
   * TextInputLayout and TextInputEditText argument shares a type with its neighbours, so the order
   * must match the call in bind exactly.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionRegister,
      @NonNull TextInputLayout containerConfirmPasswordInput,
      @NonNull TextInputLayout containerEmailInput,
      @NonNull TextInputLayout containerFirstNameInput,
      @NonNull TextInputLayout containerLastNameInput,
      @NonNull TextInputLayout containerPasswordInput,
      @NonNull TextInputLayout containerPhoneInput,
      @NonNull TextInputEditText inputConfirmPasswordInput,
      @NonNull TextInputEditText inputEmailInput,
      @NonNull TextInputEditText inputFirstNameInput,
      @NonNull TextInputEditText inputLastNameInput,
      @NonNull TextInputEditText inputPasswordInput,
      @NonNull TextInputEditText inputPhoneInput,
      @NonNull ProgressBar progressRegister) {
    this.rootView = rootView;
    this.actionRegister = actionRegister;
    this.containerConfirmPasswordInput = containerConfirmPasswordInput;
    this.containerEmailInput = containerEmailInput;
    this.containerFirstNameInput = containerFirstNameInput;
    this.containerLastNameInput = containerLastNameInput;
    this.containerPasswordInput = containerPasswordInput;
    this.containerPhoneInput = containerPhoneInput;
    this.inputConfirmPasswordInput = inputConfirmPasswordInput;
    this.inputEmailInput = inputEmailInput;
    this.inputFirstNameInput = inputFirstNameInput;
    this.inputLastNameInput = inputLastNameInput;
    this.inputPasswordInput = inputPasswordInput;
    this.inputPhoneInput = inputPhoneInput;
    this.progressRegister = progressRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the form's root rather than the parent;
    // attaching happens manually afterwards and bind still gets the root.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout. It searches the subtree for each ID,
   * stops at the first one missing, and otherwise returns a new binding.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the ID that was not found; a
      // view of the wrong class under an ID throws ClassCastException here instead.
      id = R.id.action_register;
      MaterialButton actionRegister = rootView.findViewById(id);
      if (actionRegister == null) {
        break missingId;
      }

      id = R.id.container_confirm_password_input;
      TextInputLayout containerConfirmPasswordInput = rootView.findViewById(id);
      if (containerConfirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.container_email_input;
      TextInputLayout containerEmailInput = rootView.findViewById(id);
      if (containerEmailInput == null) {
        break missingId;
      }

      id = R.id.container_first_name_input;
      TextInputLayout containerFirstNameInput = rootView.findViewById(id);
      if (containerFirstNameInput == null) {
        break missingId;
      }

      id = R.id.container_last_name_input;
      TextInputLayout containerLastNameInput = rootView.findViewById(id);
      if (containerLastNameInput == null) {
        break missingId;
      }

      id = R.id.container_password_input;
      TextInputLayout containerPasswordInput = rootView.findViewById(id);
      if (containerPasswordInput == null) {
        break missingId;
      }

      id = R.id.container_phone_input;
      TextInputLayout containerPhoneInput = rootView.findViewById(id);
      if (containerPhoneInput == null) {
        break missingId;
      }

      // The edit fields are looked up after all six containers. When several views are absent, the
      // error names the first missing one in this order.
      id = R.id.input_confirm_password_input;
      TextInputEditText inputConfirmPasswordInput = rootView.findViewById(id);
      if (inputConfirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.input_email_input;
      TextInputEditText inputEmailInput = rootView.findViewById(id);
      if (inputEmailInput == null) {
        break missingId;
      }

      id = R.id.input_first_name_input;
      TextInputEditText inputFirstNameInput = rootView.findViewById(id);
      if (inputFirstNameInput == null) {
        break missingId;
      }

      id = R.id.input_last_name_input;
      TextInputEditText inputLastNameInput = rootView.findViewById(id);
      if (inputLastNameInput == null) {
        break missingId;
      }

      id = R.id.input_password_input;
      TextInputEditText inputPasswordInput = rootView.findViewById(id);
      if (inputPasswordInput == null) {
        break missingId;
      }

      id = R.id.input_phone_input;
      TextInputEditText inputPhoneInput = rootView.findViewById(id);
      if (inputPhoneInput == null) {
        break missingId;
      }

      id = R.id.progress_register;
      ProgressBar progressRegister = rootView.findViewById(id);
      if (progressRegister == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast to LinearLayout is the last
      // check before the instance is built.
      return new FragmentRegisterBinding((LinearLayout) rootView, actionRegister,
          containerConfirmPasswordInput, containerEmailInput, containerFirstNameInput,
          containerLastNameInput, containerPasswordInput, containerPhoneInput,
          inputConfirmPasswordInput, inputEmailInput, inputFirstNameInput, inputLastNameInput,
          inputPasswordInput, inputPhoneInput, progressRegister);
    }
    // Resolves the failed ID to its full resource name, so a missing phone field reports an entry
    // ending in "id/input_phone_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
