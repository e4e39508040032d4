/*
 * Declares the mobility-flavor profile view, which adds nothing to the shared one, and a presenter
 * with three navigation actions.
 */
package at.renrovia.autostrom.feature.profile;

import com.melvitra.support.architecture.BasePresenter;

interface ProfileContract {
    interface View extends BaseProfileContract.View {

    }

    interface Presenter extends BasePresenter<View> {

        void openFavorites();

        void openHelp();

        void reportAccident();
    }
}
