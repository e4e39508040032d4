/*
 * Screen where a user enters an email to request a password reset. The fragment forwards the reset
 * button's input to an ETFForgotPasswordPresenter and acts as that presenter's view, showing field
 * errors, progress, a confirmation dialog, and failure or offline toasts as the presenter calls
 * back. The presenter is attached only between onResume and onPause.
 */
package at.renrovia.autostrom.feature.authentication.forgot_password;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.KeyboardUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ETFForgotPasswordFragment extends Fragment implements ETFForgotPasswordContract.View {

    /**
     * Created along with the fragment, using the application's connectivity object, and reused
     * across every takeView/dropView cycle.
     */
    private final ETFForgotPasswordContract.Presenter presenter = new ETFForgotPasswordPresenter(ETFMobilityApplication.get().connectivity());

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.out_title)
    protected TextView titleOut;

    @BindView(R.id.container_email_input)
    protected TextInputLayout emailContainer;

    @BindView(R.id.input_email_input)
    protected TextInputEditText emailInput;

    @BindView(R.id.progress_forgot_password)
    protected ProgressBar forgotPasswordProgress;


    public static ETFForgotPasswordFragment newInstance() {
        return new ETFForgotPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Binds the view fields and click and text handlers; setupToolbar below needs toolbar and
        // titleOut already bound.
        ButterKnife.bind(this, view);

        setupToolbar();
        // Needed so onOptionsItemSelected is called for the toolbar's up arrow.
        setHasOptionsMenu(true);

        return view;
    }

    private void setupToolbar() {
        // The title goes into titleOut while the toolbar's own title is blanked; if the host is
        // not an AppCompatActivity, no toolbar setup happens.
        if (getActivity() instanceof AppCompatActivity) {
            toolbar.setTitle("");
            titleOut.setText(getString(R.string.forgot_password_toolbar_title));
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
        KeyboardUtil.openSoftInput(this);
    }

    @Override
    public void onPause() {
        // Keyboard is hidden and the presenter detached before super.onPause runs.
        KeyboardUtil.hideSoftInput(this);
        presenter.dropView();
        super.onPause();
    }

    @OnClick(R.id.action_reset_password)
    void onClickedForgotPassword() {
        // Passes the raw Editable; checking is left to the presenter, whose view methods
        // emailEmpty and emailInvalid show the results.
        presenter.resetPassword(emailInput.getText());
    }

    @OnTextChanged(R.id.input_email_input)
    void onEmailInputChanged(Editable editable) {
        // Any edit clears the error shown under the field.
        emailContainer.setError(null);
        emailContainer.setErrorEnabled(false);
    }

    @Override
    public void emailEmpty() {
        emailContainer.setErrorEnabled(true);
        emailContainer.setError(getString(R.string.forgot_password_email_empty_error));
    }

    @Override
    public void emailInvalid() {
        emailContainer.setErrorEnabled(true);
        emailContainer.setError(getString(R.string.forgot_password_email_invalid_error));
    }

    @Override
    public void resetPasswordProcessTriggered() {
        // Skips the dialog when the fragment is no longer attached to a context.
        if (getContext() == null) {
            return;
        }
        // Confirming the dialog leaves the screen through a back press.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.forgot_password_dialog_title_reset_password))
                .setMessage(getString(R.string.forgot_password_dialog_message_reset_password))
                .setPositiveButton(getString(R.string.forgot_password_dialog_positive_reset_password), (di, i) -> getActivity().onBackPressed());

        builder.show();
    }

    @Override
    public void resetPasswordProcessTriggeringFailed() {
        Toast.makeText(getContext(), R.string.forgot_password_failed_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean show) {
        forgotPasswordProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOfflineError() {
        Toast.makeText(getContext(), R.string.offline_error, Toast.LENGTH_SHORT).show();
    }
}
