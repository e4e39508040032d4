/*
 * Validates an email from the view and, when it passes, runs the ResetPasswordETF use case through
 * UseCaseHandler, reporting progress and the outcome to the attached view. takeView sets the view
 * and dropView clears it. resetPassword does nothing without a view, and both callbacks check it
 * again because the use case can finish after the view was dropped. The checks run in a fixed
 * order: empty, then format, then connectivity. The first failure reports to the view and ends the
 * call.
 */
package at.renrovia.autostrom.feature.authentication.forgot_password;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import at.renrovia.autostrom.domain.account.ResetPasswordETF;

import com.melvitra.support.connectivity.Connectivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * Checks the email like the ETF login does and asks the ETF service to send a reset link.
 */
class ETFForgotPasswordPresenter implements ETFForgotPasswordContract.Presenter {

    private final Connectivity connectivity;
    /**
     * Null until takeView and again after dropView, so every view call in this class is guarded.
     */
    private ETFForgotPasswordContract.View view;

    ETFForgotPasswordPresenter(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public void resetPassword(Editable emailInput) {
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(emailInput)) {
            view.emailEmpty();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            view.emailInvalid();
            return;
        }

        if (connectivity.isOffline()) {
            view.showOfflineError();
            return;
        }

        // Progress is switched on only after every check passed, so each of the two callbacks
        // below must switch it off again.
        view.showProgress(true);
        UseCaseHandler.getInstance().execute(new ResetPasswordETF(),
                new ResetPasswordETF.RequestValues(emailInput.toString()),
                new UseCase.UseCaseCallback<ResetPasswordETF.ResponseValues>() {
                    @Override
                    public void onSuccess(ResetPasswordETF.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        view.resetPasswordProcessTriggered();
                    }

                    @Override
                    public void onError(ResetPasswordETF.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        view.resetPasswordProcessTriggeringFailed();
                    }
                });
    }

    @Override
    public void takeView(ETFForgotPasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
