/*
 * Drives the login screen for two flows, chosen by a flag passed at construction. The ETF flow
 * checks the email format and runs LoginETF. The mobility flow accepts any non-empty name,
 * upper-cases contract identifications and runs LoginMobility. Each entry point first checks that
 * a view is attached, and each use-case callback checks again, because the view is detached on
 * pause and a reply can arrive after that. Forgot-password and register branch on the same flag,
 * opening in-app fragments for ETF and a web page or bottom sheet for mobility.
 */
package at.renrovia.autostrom.feature.authentication.login;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.account.LoginETF;
import at.renrovia.autostrom.domain.account.LoginMobility;
import at.renrovia.autostrom.feature.authentication.forgot_password.ETFForgotPasswordFragment;
import at.renrovia.autostrom.feature.authentication.register.ETFRegisterFragment;
import at.renrovia.autostrom.widget.EtfMobilityBottomSheetDialogFragment;

import com.melvitra.support.connectivity.Connectivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

class LoginPresenter implements LoginContract.Presenter {

    private final RenroviaUiNavigator navigator;
    private final Connectivity connectivity;
    private final boolean isEtfLoginPresenter;
    /**
     * Set by takeView and cleared by dropView. While it is null, every action and every reply does
     * nothing.
     */
    private LoginContract.View view;

    LoginPresenter(@NonNull final RenroviaUiNavigator navigator, @NonNull final Connectivity connectivity, final boolean isEtfLoginPresenter) {
        this.navigator = navigator;
        this.connectivity = connectivity;
        this.isEtfLoginPresenter = isEtfLoginPresenter;
    }

    @Override public void forgotPassword() {
        if (view == null) {
            return;
        }

        if (isEtfLoginPresenter) {
            navigator.showFragment(ETFForgotPasswordFragment.newInstance(), R.id.container, true, false);
        } else {
            // Opens the address stored in a string resource in a custom tab instead of an in-app
            // screen.
            navigator.showCustomTab(navigator.getActivity().getString(R.string.forgot_password_email_mobility));
        }
    }

    @Override public void loginUser(final Editable emailInput, final Editable passwordInput) {
        // Only the validation differs up front; each path then calls its own login method.
        if (isEtfLoginPresenter) {
            validateEtfInput(emailInput, passwordInput);
        } else {
            validateMobilityInput(emailInput, passwordInput);
        }
    }

    private void validateEtfInput(final Editable emailInput, final Editable passwordInput) {
        if (view == null) {
            return;
        }

        // Checks run in order and stop at the first failure, so only one error is shown. For
        // example, an email of "abc" with an empty password reports the invalid email, not the
        // missing password.
        if (TextUtils.isEmpty(emailInput)) {
            view.emailEmpty();
            return;
        }

        // matches() requires the whole text to fit the platform's email pattern, so text with
        // spaces in it fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            view.emailInvalid(R.string.login_error_email_invalid);
            return;
        }

        if (TextUtils.isEmpty(passwordInput)) {
            view.passwordEmpty();
            return;
        }

        // Editable contents are turned into Strings before the asynchronous request starts.
        loginEtfUser(emailInput.toString(), passwordInput.toString());
    }

    private void loginEtfUser(final String email, final String password) {
        if (view == null) {
            return;
        }

        // The offline check comes before showProgress, so no spinner is shown when no request is
        // sent.
        if (connectivity.isOffline()) {
            view.showOfflineError();
            return;
        }
        view.showProgress(true);
        UseCaseHandler.getInstance()
                .execute(new LoginETF(),
                        new LoginETF.RequestValues(email, password),
                        new UseCase.UseCaseCallback<LoginETF.ResponseValues>() {
                            // The view may have been dropped while the request ran; in that case
                            // the result is discarded and the progress state is not touched.
                            @Override public void onSuccess(final LoginETF.ResponseValues response) {
                                if (view == null) {
                                    return;
                                }
                                view.showProgress(false);
                                view.loggedInUser();
                            }

                            @Override public void onError(final LoginETF.ResponseValues response) {
                                if (view == null) {
                                    return;
                                }
                                view.showProgress(false);
                                // ETF failures always show one fixed message, whatever the
                                // response holds.
                                view.loginFailed(ETFMobilityApplication.get().getString(R.string.login_login_failed));
                            }
                        });
    }

    /**
     * Unlike the ETF path there is no email-format check, so a contract identification is accepted
     * as the login name.
     */
    private void validateMobilityInput(final Editable emailInput, final Editable passwordInput) {
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(emailInput)) {
            view.emailEmpty();
            return;
        }

        if (TextUtils.isEmpty(passwordInput)) {
            view.passwordEmpty();
            return;
        }

        loginMobilityUser(emailInput.toString(), passwordInput.toString());
    }

    private void loginMobilityUser(final String emailInput, final String passwordInput) {
        if (view == null) {
            return;
        }

        if (connectivity.isOffline()) {
            view.showOfflineError();
            return;
        }

        String input = emailInput;
        // Handle a case where an ETF-Mobility contract identification is entered but in lower case.
        if (input.toUpperCase().startsWith("AT-KEL")) {
            input = input.toUpperCase();
            view.updateMobilityContractIdentification(input);
        }

        view.showProgress(true);
        UseCaseHandler.getInstance()
                .execute(new LoginMobility(),
                        new LoginMobility.RequestValues(input, passwordInput),
                        new UseCase.UseCaseCallback<LoginMobility.ResponseValues>() {
                            @Override public void onSuccess(final LoginMobility.ResponseValues response) {
                                if (view == null) {
                                    return;
                                }
                                view.showProgress(false);
                                view.loggedInUser();
                            }

                            @Override public void onError(final LoginMobility.ResponseValues response) {
                                if (view == null) {
                                    return;
                                }
                                view.showProgress(false);
                                // Mobility failures show the error message carried by the
                                // response.
                                view.loginFailed(response.errorMessage());
                            }
                        });
    }

    @Override public void register() {
        if (view == null) {
            return;
        }

        if (isEtfLoginPresenter) {
            navigator.showFragment(ETFRegisterFragment.newInstance(), R.id.container, true, false);
        } else {
            // Mobility registration first asks in a bottom sheet built from title, message,
            // negative and positive string resources. Only the positive button acts, opening the
            // sign-up address in a custom tab.
            navigator.showDialog(EtfMobilityBottomSheetDialogFragment.createWithMessageAndTitle(R.string.login_register_title,
                    R.string.login_register_message,
                    R.string.login_register_negative,
                    R.string.login_register_positive,
                    new EtfMobilityBottomSheetDialogFragment.InteractionListener() {
                        @Override
                        public void onPositiveClicked() {
                            navigator.showCustomTab(navigator.getActivity().getString(R.string.url_sign_car_electrricity_contract));
                        }

                        @Override
                        public void onDismissed() {
                            // Intentionally empty.
                        }

                        @Override
                        public void onNegativeClicked() {
                            // Intentionally empty.
                        }
                    }));
        }
    }

    /**
     * Called from the fragment's onResume. A request started before a pause still reports to this
     * view if its reply arrives after the view is attached again.
     */
    @Override public void takeView(final LoginContract.View view) {
        this.view = view;
    }

    @Override public void dropView() {
        view = null;
    }
}
