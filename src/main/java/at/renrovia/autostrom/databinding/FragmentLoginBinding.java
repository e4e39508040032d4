/*
 * Collects the login screen's views: three action buttons, email and password fields with their
 * TextInputLayout containers, a logo, a group of text views, a progress bar and an included
 * toolbar. Callers get an instance from inflate, or from bind on a root that already exists. bind
 * checks fourteen ids in field order and throws on the first one it does not find. The fields are
 * final, so the set of references stays fixed for the binding's life, although the views
 * themselves stay mutable.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Layout root, obtained by casting the bound view to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionForgotPassword;

  @NonNull
  public final MaterialButton actionLogin;

  @NonNull
  public final MaterialButton actionRegister;

  /**
   * Each TextInputLayout and the TextInputEditText inside it are separate fields. Decorations such
   * as error text belong on the container, while the typed text is read from the edit field.
   */
  @NonNull
  public final TextInputLayout containerEmailInput;

  @NonNull
  public final TextInputLayout containerPasswordInput;

  @NonNull
  public final Group groupMobility;

  @NonNull
  public final ImageView imageLoginAppLogo;

  @NonNull
  public final TextInputEditText inputEmailInput;

  @NonNull
  public final TextInputEditText inputPasswordInput;

  @NonNull
  public final TextView outAlreadyCustomer;

  @NonNull
  public final TextView outMobility;

  @NonNull
  public final TextView outMobilityInfo;

  @NonNull
  public final ProgressBar progressLogin;

  /**
   * Binding of the included toolbar layout, built from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores references that bind has already checked, and runs only from there.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionForgotPassword, @NonNull MaterialButton actionLogin,
      @NonNull MaterialButton actionRegister, @NonNull TextInputLayout containerEmailInput,
      @NonNull TextInputLayout containerPasswordInput, @NonNull Group groupMobility,
      @NonNull ImageView imageLoginAppLogo, @NonNull TextInputEditText inputEmailInput,
      @NonNull TextInputEditText inputPasswordInput, @NonNull TextView outAlreadyCustomer,
      @NonNull TextView outMobility, @NonNull TextView outMobilityInfo,
      @NonNull ProgressBar progressLogin, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionForgotPassword = actionForgotPassword;
    this.actionLogin = actionLogin;
    this.actionRegister = actionRegister;
    this.containerEmailInput = containerEmailInput;
    this.containerPasswordInput = containerPasswordInput;
    this.groupMobility = groupMobility;
    this.imageLoginAppLogo = imageLoginAppLogo;
    this.inputEmailInput = inputEmailInput;
    this.inputPasswordInput = inputPasswordInput;
    this.outAlreadyCustomer = outAlreadyCustomer;
    this.outMobility = outMobility;
    this.outMobilityInfo = outMobilityInfo;
    this.progressLogin = progressLogin;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as ConstraintLayout, for use as the content of the fragment or
   * activity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Inflating with attachToRoot true would return parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attaching, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves fourteen views in a fixed order. The error path below is reached only through a
   * break, because the labelled block always ends in a return otherwise.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_forgot_password;
      MaterialButton actionForgotPassword = rootView.findViewById(id);
      if (actionForgotPassword == null) {
        break missingId;
      }

      id = R.id.action_login;
      MaterialButton actionLogin = rootView.findViewById(id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_register;
      MaterialButton actionRegister = rootView.findViewById(id);
      if (actionRegister == null) {
        break missingId;
      }

      id = R.id.container_email_input;
      TextInputLayout containerEmailInput = rootView.findViewById(id);
      if (containerEmailInput == null) {
        break missingId;
      }

      id = R.id.container_password_input;
      TextInputLayout containerPasswordInput = rootView.findViewById(id);
      if (containerPasswordInput == null) {
        break missingId;
      }

      id = R.id.group_mobility;
      Group groupMobility = rootView.findViewById(id);
      if (groupMobility == null) {
        break missingId;
      }

      id = R.id.image_login_app_logo;
      ImageView imageLoginAppLogo = rootView.findViewById(id);
      if (imageLoginAppLogo == null) {
        break missingId;
      }

      id = R.id.input_email_input;
      TextInputEditText inputEmailInput = rootView.findViewById(id);
      if (inputEmailInput == null) {
        break missingId;
      }

      id = R.id.input_password_input;
      TextInputEditText inputPasswordInput = rootView.findViewById(id);
      if (inputPasswordInput == null) {
        break missingId;
      }

      id = R.id.out_already_customer;
      TextView outAlreadyCustomer = rootView.findViewById(id);
      if (outAlreadyCustomer == null) {
        break missingId;
      }

      id = R.id.out_mobility;
      TextView outMobility = rootView.findViewById(id);
      if (outMobility == null) {
        break missingId;
      }

      id = R.id.out_mobility_info;
      TextView outMobilityInfo = rootView.findViewById(id);
      if (outMobilityInfo == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = rootView.findViewById(id);
      if (progressLogin == null) {
        break missingId;
      }

      // Only the toolbar root's presence is checked here, as a plain View. ToolbarBinding.bind
      // then resolves what lies inside it.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type, after every lookup passed.
      return new FragmentLoginBinding((ConstraintLayout) rootView, actionForgotPassword, actionLogin,
          actionRegister, containerEmailInput, containerPasswordInput, groupMobility,
          imageLoginAppLogo, inputEmailInput, inputPasswordInput, outAlreadyCustomer, outMobility,
          outMobilityInfo, progressLogin, binding_toolbar);
    }
    // For example, a layout with every view except progress_login passes the first twelve checks,
    // breaks on the thirteenth with id equal to R.id.progress_login, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
