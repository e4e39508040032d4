/*
 * Runs the shared login screen. It inflates the login layout, binds its widgets and sets up the
 * toolbar. It forwards field text and button taps to a LoginPresenter, which reports results back
 * through the LoginContract.View methods implemented here. Subclasses choose the logo, which
 * widgets are visible, whether the up arrow shows, and which login flow the presenter runs. The
 * presenter is created once, in the constructor. It holds this fragment as its view only between
 * onResume and onPause, so errors, progress and results from a request that ends while the
 * fragment is paused never reach the screen.
 */
package at.renrovia.autostrom.feature.authentication.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.KeyboardUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseLoginFragment extends Fragment implements LoginContract.View {

    @BindView(R.id.image_login_app_logo)
    protected ImageView loginImage;
    @BindView(R.id.out_title)
    protected TextView titleOut;
    @BindView(R.id.container_email_input)
    protected TextInputLayout emailInputContainer;
    @BindView(R.id.input_email_input)
    protected TextInputEditText emailInput;
    @BindView(R.id.container_password_input)
    protected TextInputLayout passwordInputContainer;
    @BindView(R.id.input_password_input)
    protected TextInputEditText passwordInput;
    @BindView(R.id.progress_login)
    protected ProgressBar loginProgress;
    @BindView(R.id.group_mobility)
    protected Group mobilityInfoGroup;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * Created in the constructor, so its ETF or mobility mode stays fixed for the life of this
     * fragment instance.
     */
    private final LoginContract.Presenter presenter;

    @SuppressWarnings("WeakerAccess")
    public BaseLoginFragment() {
        // isEtfLoginFragment() is called here, during construction, and its answer selects the
        // presenter's validation and login use case. Subclass overrides run before the subclass's
        // own fields are initialised, which is why the shown LoginFragment returns a constant.
        this.presenter = new LoginPresenter(ETFMobilityApplication.get().navigator(), ETFMobilityApplication.get().connectivity(), isEtfLoginFragment());
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to come first because setupViews() and setupToolbar() both use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        setupViews();
        setupToolbar();
        // Needed so the fragment receives onOptionsItemSelected for the up-arrow click.
        setHasOptionsMenu(true);
        return rootView;
    }

    private void setupToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            // Both the toolbar title and the separate title text view are blanked, so the screen
            // starts with no visible title.
            toolbar.setTitle("");
            titleOut.setText(null);
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
            }
        }
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled by isHomeAsUpEnabled() behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void setupViews();

    protected abstract boolean isEtfLoginFragment();

    protected abstract boolean isHomeAsUpEnabled();

    @Override public void onResume() {
        super.onResume();
        // Attaching on resume and detaching on pause means presenter callbacks are ignored while
        // the screen is not in the foreground. The soft keyboard is opened each time the screen
        // resumes.
        presenter.takeView(this);
        KeyboardUtil.openSoftInput(this);
    }

    @Override public void onPause() {
        // Mirrors onResume in reverse: the keyboard is hidden and the view is detached before
        // super.onPause runs.
        KeyboardUtil.hideSoftInput(this);
        presenter.dropView();
        super.onPause();
    }

    @OnTextChanged(R.id.input_email_input)
    void onEmailTextChanged(Editable text) {
        // Any edit clears the error that emailEmpty or emailInvalid set, so the message disappears
        // as soon as the user starts correcting the field.
        emailInputContainer.setError(null);
        emailInputContainer.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.input_password_input)
    void onPasswordTextChanged(Editable text) {
        passwordInputContainer.setError(null);
        passwordInputContainer.setErrorEnabled(false);
    }

    @OnClick(R.id.action_forgot_password)
    void onClickedForgotPassword() {
        presenter.forgotPassword();
    }

    @OnClick(R.id.action_login)
    void onClickedLogin() {
        // Passes the raw Editable contents, because every emptiness and format check happens in
        // the presenter.
        presenter.loginUser(emailInput.getText(), passwordInput.getText());
    }

    @OnClick(R.id.action_register)
    void onClickedRegister() {
        presenter.register();
    }

    @Override public void emailEmpty() {
        emailInputContainer.setErrorEnabled(true);
        // Each error callback turns on the field's error, shows the message and moves focus to
        // that field so the user can correct it.
        emailInputContainer.setError(getString(R.string.login_email_empty_error));
        emailInput.requestFocus();
    }

    @Override public void emailInvalid(final int messageRes) {
        emailInputContainer.setErrorEnabled(true);
        // messageRes is a string resource id chosen by the presenter and resolved here.
        emailInputContainer.setError(getString(messageRes));
        emailInput.requestFocus();
    }

    @Override public void passwordEmpty() {
        passwordInputContainer.setErrorEnabled(true);
        passwordInputContainer.setError(getString(R.string.login_password_empty_error));
        passwordInput.requestFocus();
    }

    @Override public void passwordInvalid() {
    }

    @Override public void loginFailed(@NonNull final String message) {
        // The message text comes from the presenter: a fixed string in the ETF flow, or the
        // response's own error message in the mobility flow.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override public void showProgress(final boolean show) {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void showOfflineError() {
        Toast.makeText(getContext(), R.string.offline_error, Toast.LENGTH_SHORT).show();
    }

    @Override public void updateMobilityContractIdentification(@NonNull final String etfMobilityContractIdentification) {
        // Writes the upper-cased identification back into the email field. Setting the text also
        // fires onEmailTextChanged, which clears any email error.
        emailInput.setText(etfMobilityContractIdentification);
    }
}
