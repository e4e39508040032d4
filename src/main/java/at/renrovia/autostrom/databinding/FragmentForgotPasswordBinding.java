/*
 * Binds the fragment_forgot_password layout. The layout has a TextInputLayout with a
 * TextInputEditText, a MaterialButton, two TextViews, a ProgressBar and an included toolbar.
 * inflate inflates the layout without attaching, adds it to the parent on request, and passes the
 * root to bind. bind resolves every view by id in order and throws a NullPointerException naming
 * the first one missing. The toolbar is wrapped in ToolbarBinding, whose own views are reached
 * through its fields.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionResetPassword;

  /**
   * The TextInputLayout wrapper, which shows the hint and error state. The typed text itself is
   * held by inputEmailInput.
   */
  @NonNull
  public final TextInputLayout containerEmailInput;

  @NonNull
  public final TextInputEditText inputEmailInput;

  @NonNull
  public final TextView outForgotPasswordMessage;

  @NonNull
  public final TextView outForgotPasswordTitle;

  @NonNull
  public final ProgressBar progressForgotPassword;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionResetPassword,
      @NonNull TextInputLayout containerEmailInput, @NonNull TextInputEditText inputEmailInput,
      @NonNull TextView outForgotPasswordMessage, @NonNull TextView outForgotPasswordTitle,
      @NonNull ProgressBar progressForgotPassword, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionResetPassword = actionResetPassword;
    this.containerEmailInput = containerEmailInput;
    this.inputEmailInput = inputEmailInput;
    this.outForgotPasswordMessage = outForgotPasswordMessage;
    this.outForgotPasswordTitle = outForgotPasswordTitle;
    this.progressForgotPassword = progressForgotPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id first. The break on a null result carries that id to the error
    // path below.
    missingId: {
      id = R.id.action_reset_password;
      MaterialButton actionResetPassword = rootView.findViewById(id);
      if (actionResetPassword == null) {
        break missingId;
      }

      id = R.id.container_email_input;
      TextInputLayout containerEmailInput = rootView.findViewById(id);
      if (containerEmailInput == null) {
        break missingId;
      }

      // The wrapper and the inner field are checked separately. A layout that has the wrapper but
      // no inner field stops here with this id.
      id = R.id.input_email_input;
      TextInputEditText inputEmailInput = rootView.findViewById(id);
      if (inputEmailInput == null) {
        break missingId;
      }

      id = R.id.out_forgot_password_message;
      TextView outForgotPasswordMessage = rootView.findViewById(id);
      if (outForgotPasswordMessage == null) {
        break missingId;
      }

      id = R.id.out_forgot_password_title;
      TextView outForgotPasswordTitle = rootView.findViewById(id);
      if (outForgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.progress_forgot_password;
      ProgressBar progressForgotPassword = rootView.findViewById(id);
      if (progressForgotPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar layout's own views and can fail by itself.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, actionResetPassword,
          containerEmailInput, inputEmailInput, outForgotPasswordMessage, outForgotPasswordTitle,
          progressForgotPassword, binding_toolbar);
    }
    // Example: if progress_forgot_password is absent, the five lookups before it succeed and the
    // message names R.id.progress_forgot_password. The toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
