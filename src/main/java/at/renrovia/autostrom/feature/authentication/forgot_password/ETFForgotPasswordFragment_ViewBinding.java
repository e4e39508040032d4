/*
 * Connects ETFForgotPasswordFragment to its inflated layout. The constructor finds the toolbar,
 * title, email container, email field and progress bar by id and assigns them to the fragment,
 * forwards every text change in the email field to onEmailInputChanged, and sends debounced clicks
 * on the reset button to onClickedForgotPassword. unbind nulls those fields and detaches both
 * listeners; it works once, and a second call throws because target is already cleared.
 */
package at.renrovia.autostrom.feature.authentication.forgot_password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ETFForgotPasswordFragment_ViewBinding implements Unbinder {
  private ETFForgotPasswordFragment target;

  private View view7f090095;

  private View view7f0901cf;

  /**
   * Kept so unbind can remove this exact watcher from the email field.
   */
  private TextWatcher view7f0901cfTextWatcher;

  @UiThread
  public ETFForgotPasswordFragment_ViewBinding(final ETFForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleOut = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'titleOut'", TextView.class);
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.container_email_input, "field 'emailContainer'", TextInputLayout.class);
    // The email field is looked up once and serves both as the emailInput field and as the source
    // of text events.
    view = Utils.findRequiredView(source, R.id.input_email_input, "field 'emailInput' and method 'onEmailInputChanged'");
    target.emailInput = Utils.castView(view, R.id.input_email_input, "field 'emailInput'", TextInputEditText.class);
    view7f0901cf = view;
    view7f0901cfTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards: the text is cast to Editable before onEmailInputChanged
        // receives it, and the before and after callbacks do nothing.
        target.onEmailInputChanged(Utils.castParam(p0, "onTextChanged", 0, "onEmailInputChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901cfTextWatcher);
    target.forgotPasswordProgress = Utils.findRequiredViewAsType(source, R.id.progress_forgot_password, "field 'forgotPasswordProgress'", ProgressBar.class);
    // The reset button has no fragment field; it is stored in view7f090095 only so its click
    // listener can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.action_reset_password, "method 'onClickedForgotPassword'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ETFForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleOut = null;
    target.emailContainer = null;
    target.emailInput = null;
    target.forgotPasswordProgress = null;

    ((TextView) view7f0901cf).removeTextChangedListener(view7f0901cfTextWatcher);
    view7f0901cfTextWatcher = null;
    view7f0901cf = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
