package at.renrovia.autostrom.feature.main;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

/**
 * Store version check of the main screen. The presenter asks for an update dialog only while a
 * view is attached.
 */
interface BaseMainContract {

    interface View extends BaseView<Presenter> {
        void showMandatoryUpdateDialog();

        void showRecommendedUpdateDialog();
    }

    interface Presenter extends BasePresenter<View> {
        void checkVersion();

        void goToPlayStore();
    }
}
