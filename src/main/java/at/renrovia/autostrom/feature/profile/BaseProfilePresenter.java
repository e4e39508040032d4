/*
 * Drives the shared profile screen for both app flavors. It holds the view between takeView and
 * dropView and pushes results into it. takeView picks the profile source by isEtfFlavor: either a
 * backend fetch through GetProfileETF or the locally stored mobility user. It then reads the
 * device notification setting. Avatar upload, logout and the backend profile load run as use cases
 * on UseCaseHandler, and every callback rechecks the view because it may have been dropped while
 * the call was running. The cached notification flag set by checkNotificationSetting decides
 * whether enableNotifications changes the push preference or only warns the user.
 */
package at.renrovia.autostrom.feature.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import at.renrovia.autostrom.BuildConfig;
import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.common.ImageUtil;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.domain.account.GetProfileETF;
import at.renrovia.autostrom.domain.account.Logout;
import at.renrovia.autostrom.domain.account.UploadAvatarETF;
import at.renrovia.autostrom.feature.authentication.AuthenticationActivity;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

import com.melvitra.media.MediaPicker;
import com.melvitra.support.connectivity.Connectivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * This base presenter contains the common presenter methods for both flavors,
 * it manages the notification setting, feedback, avatar upload as well as user logout.
 * For the ETF flavor it loads the user profile from the backend as part of this view's lifecycle,
 * otherwise the stored mobility user is shown.
 *
 */
class BaseProfilePresenter implements BaseProfileContract.Presenter {

    private final RenroviaUiNavigator navigator;
    private final Repository repository;
    private final Connectivity connectivity;
    private final PreferenceStorage.Util preferenceStorage;
    private final Context context;
    /**
     * Set by the caller; it selects backend profile loading on takeView and the state shown after
     * logout.
     */
    private final boolean isEtfFlavor;

    /**
     * Null before takeView and after dropView; every method and callback that touches it returns
     * early while it is null.
     */
    private BaseProfileContract.View view;
    /**
     * Refreshed by checkNotificationSetting on each takeView; it mirrors the system-level
     * notification switch for the whole app, not the user's in-app preference.
     */
    private boolean notificationApplicationSettingEnabled = true;

    BaseProfilePresenter(RenroviaUiNavigator navigator, Repository repository, Connectivity connectivity, PreferenceStorage.Util preferenceStorage, Context context, boolean isEtfFlavor) {
        this.navigator = navigator;
        this.repository = repository;
        this.connectivity = connectivity;
        this.preferenceStorage = preferenceStorage;
        this.context = context;
        this.isEtfFlavor = isEtfFlavor;
    }

    @Override
    public void sendFeedback() {
        // getRealSize measures the full display including system bar areas, so a 1080 by 2340
        // panel yields "1080x2340".
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point realSize = new Point();
        wm.getDefaultDisplay().getRealSize(realSize);
        String screenSize = realSize.x + "x" + realSize.y;

        // ACTION_SENDTO with a bare mailto: URI limits the targets to email apps. The recipient,
        // subject and a body with app version, OS release, brand, model, hardware and screen size
        // all come from string resources.
        Intent intent = new Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.email_profile_feedback)})
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.profile_feedback_email_subject, context.getString(R.string.app_name)))
                .putExtra(Intent.EXTRA_TEXT,
                        context.getString(R.string.profile_feedback_email_body,
                                context.getString(R.string.app_name),
                                BuildConfig.VERSION_NAME,
                                Build.VERSION.RELEASE,
                                Build.BRAND,
                                Build.MODEL,
                                Build.HARDWARE,
                                screenSize));
        // Wrapping the intent in a chooser makes the system ask which mail app to use instead of
        // silently picking a default.
        intent = Intent.createChooser(intent, context.getString(R.string.profile_feedback_email_chooser_title));
        navigator.startIntent(intent);
    }

    @Override
    public void openPrivacy() {
        // Opens the privacy policy URL from resources in a custom tab through the navigator.
        navigator.showCustomTab(context.getString(R.string.gdpr_url));
    }

    @Override
    public void enableNotifications(boolean enable) {
        if (view == null) {
            return;
        }
        // While the system blocks notifications for the app, the stored preference is left
        // untouched: a request to enable only triggers a hint, and a request to disable does
        // nothing.
        if (!notificationApplicationSettingEnabled) {
            // notifications are disabled for this application on the device, inform the user
            if (enable)
                view.showNotificationAppSettingDisabled();
        } else {
            // notifications are enabled in application settings, enable/disable as requested by user
            preferenceStorage.setPushRegistrationEnabled(enable);
            // The choice is persisted first, so checkNotificationSetting restores the switch to it
            // on the next takeView.
            if (enable)
                ETFMobilityApplication.get().registerPush();
            else
                ETFMobilityApplication.get().unregisterPush();
        }
    }

    @Override
    public void uploadAvatar(MediaPicker.Result mediaPickerResult) {
        if (view == null) {
            return;
        }
        if (!repository.isLoggedIn()) {
            // if no user is authenticated, start authentication activity and return
            navigator.startActivity(AuthenticationActivity.class, null);
            return;
        }
        // Checked after the login test, so an offline guest is sent to authentication rather than
        // shown the offline error.
        if (connectivity.isOffline()) {
            view.showOfflineError();
            return;
        }

        // Progress is hidden again in both callbacks.
        view.showProgress(true);

        // ImageUtil turns the picked image's shareable URI into a request body, which
        // UploadAvatarETF sends.
        UseCaseHandler.getInstance().execute(new UploadAvatarETF(),
                new UploadAvatarETF.RequestValues(ImageUtil.getUriAsRequestBody(mediaPickerResult.sharableImageUri())),
                new UseCase.UseCaseCallback<UploadAvatarETF.ResponseValues>() {
                    @Override
                    public void onSuccess(UploadAvatarETF.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        view.showUploadSuccess();

                        // Reloads the profile from the backend so the view shows the new avatar;
                        // this happens in either flavor.
                        loadProfileEtf();
                    }

                    @Override
                    public void onError(UploadAvatarETF.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        // A 401 clears the local session and shows the logged-out state; any other
                        // error code only reports the failed upload.
                        if (responseValues.getErrorCode() == 401) {
                            repository.logout();
                            view.showNotLoggedIn();
                        } else {
                            view.showUploadFailed();
                        }
                    }
                });
    }

    @Override
    public void logout() {
        if (view == null) {
            return;
        }
        // Progress stays visible until one of the callbacks runs.
        view.showProgress(true);

        UseCaseHandler.getInstance().execute(new Logout(),
                new Logout.RequestValues(),
                new UseCase.UseCaseCallback<Logout.ResponseValues>() {
                    @Override
                    public void onSuccess(Logout.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        // The mobility flavor reloads the stored user instead, so the view
                        // reflects whatever the repository holds after logout.
                        if (isEtfFlavor) {
                            view.showNotLoggedIn();
                        } else {
                            loadProfileMobility();
                        }
                    }

                    @Override
                    public void onError(Logout.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        if (isEtfFlavor) {
                            // display not logged in state even if logging out failed
                            view.showNotLoggedIn();
                        } else {
                            // Same reload as on success, so the screen follows the repository
                            // whether or not the logout call succeeded.
                            loadProfileMobility();
                        }
                    }
                });
    }

    @Override
    public void openLogin() {
        navigator.startActivity(AuthenticationActivity.class, null);
    }

    @Override
    public void takeView(BaseProfileContract.View view) {
        // The view is stored before loading, because the load methods return early on a null view.
        this.view = view;

        if (isEtfFlavor) {
            // ETF flavor loads the profile from the backend, otherwise the stored mobility user is shown
            loadProfileEtf();
        } else {
            loadProfileMobility();
        }
        // Runs on every takeView, so each attach re-reads a system switch that may have changed
        // while the view was detached.
        checkNotificationSetting();
    }

    private void loadProfileMobility() {
        if (view == null) {
            return;
        }

        // Progress is shown and hidden within the same synchronous call, since the stored user is
        // read directly from the repository.
        view.showProgress(true);
        MobilityUserItem user = repository.mobilityUser();
        // Without a session there is no user to show.
        if (user != null) {
            view.userLoggedIn(user);
        } else {
            view.showNotLoggedIn();
        }
        view.showProgress(false);
    }

    private void loadProfileEtf() {
        if (view == null) {
            return;
        }
        // Offline returns before progress is shown, leaving whatever state the view already
        // displays.
        if (connectivity.isOffline()) {
            view.showOfflineError();
            return;
        }

        view.showProgress(true);

        UseCaseHandler.getInstance().execute(new GetProfileETF(),
                new GetProfileETF.RequestValues(),
                new UseCase.UseCaseCallback<GetProfileETF.ResponseValues>() {
                    @Override
                    public void onSuccess(GetProfileETF.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        // Each success replaces the shown user with the freshly fetched item.
                        view.userLoggedIn(responseValues.getUserItem());

                    }

                    @Override
                    public void onError(GetProfileETF.ResponseValues responseValues) {
                        if (view == null) {
                            return;
                        }
                        // Any failure clears a live session, not only an authentication error, so
                        // a network or server error also ends in the logged-out state.
                        if (repository.isLoggedIn()) {
                            // profile not available, log the user out
                            repository.logout();
                        }
                        view.showProgress(false);
                        view.showNotLoggedIn();
                    }
                });
    }

    private void checkNotificationSetting() {
        if (view == null) {
            return;
        }
        // areNotificationsEnabled reports the system-level switch for the app; enableNotifications
        // consults this cached result.
        notificationApplicationSettingEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!notificationApplicationSettingEnabled) {
            // if notifications are not enabled for the application, show disabled...
            view.notificationEnabled(false);

        } else {
            // set up the notification switch according to user preference
            final boolean enabled = preferenceStorage.isPushRegistrationEnabled();
            // The switch shows the stored push preference only while the system allows
            // notifications; otherwise it is forced off without changing the preference.
            view.notificationEnabled(enabled);
        }
    }

    @Override
    public void dropView() {
        // Clearing the view makes pending use case callbacks return without touching it.
        view = null;
    }
}
