/*
 * Connects BaseLoginFragment to its inflated layout. The constructor looks up each bound widget by
 * id, type-checks it and stores it into the matching fragment field. It then attaches text
 * watchers and click listeners that call the fragment's handlers. It keeps its own references to
 * the views that received listeners, so unbind() can detach those same listeners later. unbind()
 * can succeed only once: it clears the fragment's widget fields and the listeners, and a second
 * call throws.
 */
package at.renrovia.autostrom.feature.authentication.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BaseLoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); null means the bindings were already released.
   */
  private BaseLoginFragment target;

  /**
   * Kept so unbind() can remove the email watcher from the same view it was added to.
   */
  private View view7f0901cf;

  private TextWatcher view7f0901cfTextWatcher;

  private View view7f0901d8;

  private TextWatcher view7f0901d8TextWatcher;

  /**
   * The forgot-password, login and register buttons are kept only so unbind() can clear their
   * click listeners.
   */
  private View view7f09005b;

  private View view7f090066;

  private View view7f09008b;

  @UiThread
  public BaseLoginFragment_ViewBinding(final BaseLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, and castView fails when the view has another type. A layout mismatch therefore shows
    // up at bind time instead of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.out_title, "field 'titleOut'");
    target.titleOut = Utils.castView(view, R.id.out_title, "field 'titleOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_login_app_logo, "field 'loginImage'");
    target.loginImage = Utils.castView(view, R.id.image_login_app_logo, "field 'loginImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.group_mobility, "field 'mobilityInfoGroup'");
    target.mobilityInfoGroup = Utils.castView(view, R.id.group_mobility, "field 'mobilityInfoGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.container_email_input, "field 'emailInputContainer'");
    target.emailInputContainer = Utils.castView(view, R.id.container_email_input, "field 'emailInputContainer'", TextInputLayout.class);
    // One view backs both the emailInput field and the text-change handler, so the lookup's
    // description names both.
    view = Utils.findRequiredView(source, R.id.input_email_input, "field 'emailInput' and method 'onEmailTextChanged'");
    target.emailInput = Utils.castView(view, R.id.input_email_input, "field 'emailInput'", TextInputEditText.class);
    view7f0901cf = view;
    view7f0901cfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged is forwarded. castParam turns the CharSequence into the Editable that
        // the handler declares, which an editable text field supplies.
        target.onEmailTextChanged(Utils.castParam(text, "onTextChanged", 0, "onEmailTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901cfTextWatcher);
    view = Utils.findRequiredView(source, R.id.container_password_input, "field 'passwordInputContainer'");
    target.passwordInputContainer = Utils.castView(view, R.id.container_password_input, "field 'passwordInputContainer'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.input_password_input, "field 'passwordInput' and method 'onPasswordTextChanged'");
    target.passwordInput = Utils.castView(view, R.id.input_password_input, "field 'passwordInput'", TextInputEditText.class);
    view7f0901d8 = view;
    view7f0901d8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Same pattern as the email watcher: the password handler runs on every change, clearing
        // the password field's error.
        target.onPasswordTextChanged(Utils.castParam(text, "onTextChanged", 0, "onPasswordTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901d8TextWatcher);
    view = Utils.findRequiredView(source, R.id.progress_login, "field 'loginProgress'");
    target.loginProgress = Utils.castView(view, R.id.progress_login, "field 'loginProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.action_forgot_password, "method 'onClickedForgotPassword'");
    view7f09005b = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on login does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_login, "method 'onClickedLogin'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_register, "method 'onClickedRegister'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoginFragment target = this.target;
    // Guards against a second unbind. The field is cleared before anything else, so any later call
    // fails here too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment holding on to a view tree that is being torn down.
    target.toolbar = null;
    target.titleOut = null;
    target.loginImage = null;
    target.mobilityInfoGroup = null;
    target.emailInputContainer = null;
    target.emailInput = null;
    target.passwordInputContainer = null;
    target.passwordInput = null;
    target.loginProgress = null;

    ((TextView) view7f0901cf).removeTextChangedListener(view7f0901cfTextWatcher);
    view7f0901cfTextWatcher = null;
    view7f0901cf = null;
    ((TextView) view7f0901d8).removeTextChangedListener(view7f0901d8TextWatcher);
    view7f0901d8TextWatcher = null;
    view7f0901d8 = null;
    // Click listeners are set to null for the same reason the watchers were removed: otherwise the
    // views would keep the listeners, and the fragment they capture, reachable.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
