/*
 * Defines the two sides of the login screen. The presenter receives user actions and raw field
 * text, and it answers through the view's callbacks for field errors, progress, failure, success
 * and a corrected contract identification.
 */
package at.renrovia.autostrom.feature.authentication.login;

import android.text.Editable;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

interface LoginContract {

    interface View extends BaseView<Presenter> {
        void emailEmpty();

        /**
         * messageRes is a string resource id, so the presenter chooses the message and the view
         * resolves it.
         */
        void emailInvalid(final int messageRes);

        void passwordEmpty();

        void passwordInvalid();

        void loginFailed(final String message);

        void showProgress(final boolean show);

        void showOfflineError();

        /**
         * Called after a successful login; each concrete screen decides where to go next.
         */
        void loggedInUser();

        void updateMobilityContractIdentification(final String etfMobilityContractIdentification);
    }

    interface Presenter extends BasePresenter<View> {
        void forgotPassword();

        void loginUser(final Editable emailInput, final Editable passwordInput);

        void register();
    }
}
