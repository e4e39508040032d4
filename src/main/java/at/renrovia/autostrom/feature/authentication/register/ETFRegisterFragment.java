package at.renrovia.autostrom.feature.authentication.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.databinding.FragmentRegisterBinding;
import at.renrovia.autostrom.domain.account.RegisterETF;

import com.google.android.material.textfield.TextInputLayout;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * Registers an ETF account. After a successful registration the user goes back to the login.
 */
public class ETFRegisterFragment extends Fragment {

    private FragmentRegisterBinding binding;

    public static ETFRegisterFragment newInstance() {
        return new ETFRegisterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        binding.actionRegister.setOnClickListener(v -> register());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void register() {
        // Checks stop at the first failing field; the phone is optional.
        if (isEmpty(binding.containerFirstNameInput) || isEmpty(binding.containerLastNameInput)
                || isEmpty(binding.containerEmailInput)) {
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.inputEmailInput.getText()).matches()) {
            showError(binding.containerEmailInput, R.string.login_error_email_invalid);
            return;
        }
        if (isEmpty(binding.containerPasswordInput)) {
            return;
        }
        if (!binding.inputPasswordInput.getText().toString().equals(binding.inputConfirmPasswordInput.getText().toString())) {
            showError(binding.containerConfirmPasswordInput, R.string.register_error_password_mismatch);
            return;
        }
        if (ETFMobilityApplication.get().connectivity().isOffline()) {
            Toast.makeText(getContext(), R.string.offline_error, Toast.LENGTH_SHORT).show();
            return;
        }

        binding.progressRegister.setVisibility(View.VISIBLE);
        UseCaseHandler.getInstance().execute(new RegisterETF(),
                new RegisterETF.RequestValues(
                        binding.inputEmailInput.getText().toString(),
                        binding.inputPasswordInput.getText().toString(),
                        binding.inputFirstNameInput.getText().toString(),
                        binding.inputLastNameInput.getText().toString(),
                        binding.inputPhoneInput.getText().toString()),
                new UseCase.UseCaseCallback<RegisterETF.ResponseValues>() {
                    @Override
                    public void onSuccess(RegisterETF.ResponseValues response) {
                        // The answer is dropped once the screen is gone.
                        if (binding == null) {
                            return;
                        }
                        binding.progressRegister.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.register_success, Toast.LENGTH_LONG).show();
                        ETFMobilityApplication.get().navigator().popBackStack();
                    }

                    @Override
                    public void onError(RegisterETF.ResponseValues response) {
                        if (binding == null) {
                            return;
                        }
                        binding.progressRegister.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.register_failed, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private boolean isEmpty(TextInputLayout container) {
        if (TextUtils.isEmpty(container.getEditText().getText())) {
            showError(container, R.string.register_error_empty);
            return true;
        }
        container.setError(null);
        return false;
    }

    private void showError(TextInputLayout container, int messageRes) {
        container.setError(getString(messageRes));
        container.getEditText().requestFocus();
    }
}
