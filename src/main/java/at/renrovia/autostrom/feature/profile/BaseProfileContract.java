package at.renrovia.autostrom.feature.profile;

import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

import com.melvitra.media.MediaPicker;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

/**
 * The profile of both flavors: the user (ETF profile or mobility user), login and logout, the
 * notification switch, feedback, privacy and the avatar upload.
 */
interface BaseProfileContract {

    interface View extends BaseView<Presenter> {
        void notificationEnabled(boolean enabled);

        void userLoggedIn(UserItem user);

        void userLoggedIn(MobilityUserItem user);

        void showNotLoggedIn();

        void showProgress(boolean show);

        void showNotificationAppSettingDisabled();

        void showUploadSuccess();

        void showUploadFailed();

        void showOfflineError();
    }

    interface Presenter extends BasePresenter<View> {
        void sendFeedback();

        void openPrivacy();

        void enableNotifications(boolean enable);

        void uploadAvatar(MediaPicker.Result mediaPickerResult);

        void logout();

        void openLogin();
    }
}
