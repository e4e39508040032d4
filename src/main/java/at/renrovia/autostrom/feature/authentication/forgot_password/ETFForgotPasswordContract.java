package at.renrovia.autostrom.feature.authentication.forgot_password;

import android.text.Editable;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

/**
 * Password reset of an ETF account. The presenter checks the email and reports back only while a
 * view is attached.
 */
interface ETFForgotPasswordContract {

    interface View extends BaseView<Presenter> {
        void emailEmpty();

        void emailInvalid();

        void resetPasswordProcessTriggered();

        void resetPasswordProcessTriggeringFailed();

        void showProgress(boolean show);

        void showOfflineError();
    }

    interface Presenter extends BasePresenter<View> {
        void resetPassword(Editable emailInput);
    }
}
