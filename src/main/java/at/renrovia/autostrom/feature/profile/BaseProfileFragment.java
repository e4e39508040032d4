/*
 * Renders the profile screen as a passive view for BaseProfilePresenter. Clicks and switch changes
 * go to the presenter, which calls back through the BaseProfileContract.View methods to switch
 * between logged-in, logged-out, progress and dialog states. The presenter is attached in onResume
 * and detached in onPause, so its callbacks land while the fragment is resumed; the picker
 * callbacks are the one case that attaches it again. Avatar changes pass through the camera
 * permission dispatcher into pickImage or its gallery-only fallback, then to uploadAvatar.
 * Subclasses supply the flavor flag, extra view setup and the logged-out layout.
 */
package at.renrovia.autostrom.feature.profile;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.common.RenroviaImageConfig;
import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvitra.media.Media;
import com.melvitra.media.MediaPicker;
import com.squareup.picasso.Picasso;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

public abstract class BaseProfileFragment extends Fragment implements BaseProfileContract.View {

    private static final String TAG = "BaseProfileFragment";

    /**
     * Filled by ButterKnife.bind in onCreateView. Every binding is required, so a layout that
     * lacks one of these ids fails at bind time instead of leaving a null field.
     */
    @BindView(R.id.status_bar_margin)
    protected View statusBarMargin;
    @BindView(R.id.group_not_logged_in)
    protected Group notLoggedInGroup;
    @BindView(R.id.image_profile)
    protected RoundedImageView profileImage;
    @BindView(R.id.out_user_name)
    protected TextView userNameOut;
    @BindView(R.id.out_user_member_since)
    protected TextView userMemberSinceOut;
    @BindView(R.id.action_anonymous_login)
    protected MaterialButton anonymousLoggedInAction;
    @BindView(R.id.group_logged_in)
    protected Group loggedInGroup;
    @BindView(R.id.group_add_charging_station)
    protected Group addChargingStationGroup;
    @BindView(R.id.group_favorites)
    protected Group favoritesGroup;
    @BindView(R.id.group_help)
    protected Group helpGroup;
    @BindView(R.id.group_report_accident)
    protected Group reportAccidentGroup;
    @BindView(R.id.switch_notifications)
    protected SwitchCompat notificationsSwitch;
    @BindView(R.id.group_logout)
    protected Group logoutGroup;
    @BindView(R.id.container_profile_progress)
    protected View progressContainer;
    @BindView(R.id.action_edit_profile_image)
    protected ImageButton editProfileImageAction;
    @BindView(R.id.container_offline_banner)
    protected View offlineBannerContainer;

    /**
     * Built during field initialization, so isEtfFlavor() runs while this base class is still
     * being constructed. Subclass implementations must therefore not depend on their own instance
     * fields, which are not yet assigned. The application singleton must also be available when
     * the fragment is instantiated.
     */
    private final BaseProfileContract.Presenter presenter = new BaseProfilePresenter(
            ETFMobilityApplication.get().navigator(),
            ETFMobilityApplication.get().repository(),
            ETFMobilityApplication.get().connectivity(),
            ETFMobilityApplication.get().preferenceStorage(),
            ETFMobilityApplication.get(),
            isEtfFlavor()
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before setupScreenProperties and setupViews, because both read bound
        // fields such as statusBarMargin.
        ButterKnife.bind(this, view);
        setupScreenProperties();
        setupViews();
        return view;
    }

    /**
     * Lets the screen draw under the status bar and sizes the statusBarMargin spacer to the bar's
     * height. It returns early when no activity is attached.
     */
    private void setupScreenProperties() {
        if (getActivity() == null) {
            return;
        }

        Window mainWindow = getActivity().getWindow();

        // On API 30 and newer the status bar is hidden and comes back briefly on a swipe. Older
        // versions use FLAG_LAYOUT_NO_LIMITS instead, so the window extends under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainWindow.setDecorFitsSystemWindows(false);
            WindowInsetsController windowInsetsController = mainWindow.getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            mainWindow.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        ViewGroup.LayoutParams params;

        Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();
        // A null height leaves the spacer at its layout-defined size.
        if (statusBarHeight != null) {
            params = statusBarMargin.getLayoutParams();
            params.height = statusBarHeight;
        }
    }

    /**
     * Read once, while the presenter is being constructed and before onCreateView, and passed to
     * the presenter as its flavor switch.
     */
    protected abstract boolean isEtfFlavor();

    protected abstract void setupViews();

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached after super.onResume and dropped before super.onPause, which
        // brackets the window in which the presenter may update views.
        presenter.takeView(this);
    }

    @Override
    public void onPause() {
        presenter.dropView();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which checks its own request code and continues into
        // pickImage or the gallery-only fallback.
        BaseProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.action_feedback)
    void onClickedFeedback() {
        presenter.sendFeedback();
    }

    @OnClick(R.id.action_privacy)
    void onClickedPrivacy() {
        presenter.openPrivacy();
    }

    @OnClick(R.id.action_logout)
    void onClickedLogout() {
        presenter.logout();
    }

    @OnClick(R.id.action_edit_profile_image)
    void onClickedProfileImage() {
        BaseProfileFragmentPermissionsDispatcher.pickImageWithPermissionCheck(this);
    }

    @OnClick({R.id.action_login, R.id.action_anonymous_login})
    void onClickedLogin() {
        presenter.openLogin();
    }

    /**
     * Picker with the camera enabled. Only the first result is uploaded; an empty list or a
     * cancellation does nothing.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void pickImage() {
        Media.with(getActivity(), new MediaPicker.Callback() {
            @Override
            public void onPickFinish(List<MediaPicker.Result> list) {
                if (list.isEmpty()) {
                    return;
                }

                MediaPicker.Result image = list.get(0);
                // Opening the picker pauses this fragment, and onPause drops the view. Attaching
                // it again here, in case the result arrives before onResume, lets upload progress
                // and outcome reach the screen.
                presenter.takeView(BaseProfileFragment.this);
                presenter.uploadAvatar(image);
            }

            @Override
            public void onPickCancelled() {

            }
        })
                .pick(new RenroviaImageConfig(true, getString(R.string.media_chooser_title)));
    }

    /**
     * Reached when CAMERA is refused. It follows the same flow as pickImage, but the config turns
     * off the camera and uses the gallery-only title.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void pickImageWithoutCamera() {
        Media.with(getActivity(), new MediaPicker.Callback() {
            @Override
            public void onPickFinish(List<MediaPicker.Result> list) {
                if (list.isEmpty()) {
                    return;
                }

                MediaPicker.Result image = list.get(0);
                presenter.takeView(BaseProfileFragment.this);
                presenter.uploadAvatar(image);
            }

            @Override
            public void onPickCancelled() {

            }
        })
                .pick(new RenroviaImageConfig(false, getString(R.string.media_chooser_title_galery_only)));
    }

    /**
     * Also fires when setChecked changes the state from code, for example from notificationEnabled
     * or the dialog's negative button, so those changes are reported to the presenter too.
     */
    @OnCheckedChanged(R.id.switch_notifications)
    void onNotificationCheckChanged(boolean isChecked) {
        presenter.enableNotifications(isChecked);
    }

    @Override
    public void notificationEnabled(boolean enabled) {
        // setChecked notifies the listener only when the state actually changes, so mirroring the
        // current value does not call enableNotifications again.
        notificationsSwitch.setChecked(enabled);
    }

    /**
     * Login for the ETF flavor. It shows the logged-in, edit-avatar and logout controls and loads
     * the avatar with a placeholder shown while loading. The creation date is reformatted from the
     * 'yyyy-MM-dd hh:mm:ss' input pattern to 'dd.MM.yyyy'.
     */
    @Override
    public void userLoggedIn(UserItem user) {
        loggedInGroup.setVisibility(View.VISIBLE);
        editProfileImageAction.setVisibility(View.VISIBLE);
        logoutGroup.setVisibility(View.VISIBLE);
        notLoggedInGroup.setVisibility(View.GONE);
        Picasso.get()
                .load(user.getAvatar())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.defaultimage)
                .into(profileImage);
        userNameOut.setText(getString(R.string.profile_user_name, user.getFirstname(), user.getLastname()));
        userMemberSinceOut.setText(getString(R.string.profile_user_member_since, new DateFormat().util("yyyy-MM-dd' 'hh:mm:ss").getDisplayDate(user.getCreatedAt(), "dd.MM.yyyy")));
        anonymousLoggedInAction.setVisibility(View.GONE);
    }

    /**
     * Login for the mobility flavor, which has no avatar URL. Loading a null path makes Picasso
     * show only the placeholder, replacing any earlier avatar. editProfileImageAction is left as
     * it was.
     */
    @Override
    public void userLoggedIn(MobilityUserItem user) {
        loggedInGroup.setVisibility(View.VISIBLE);
        logoutGroup.setVisibility(View.VISIBLE);
        notLoggedInGroup.setVisibility(View.GONE);
        Picasso.get()
                .load((String) null)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.defaultimage)
                .into(profileImage);
        // Anonymous users see the id of their first additional contract instead of a name, so that
        // list must hold at least one entry. Anonymous users also lose the member-since line and
        // keep the anonymous login button.
        userNameOut.setText(user.isAnonymous() ? user.additionalContracts().get(0).contractId() : getString(R.string.profile_user_name, user.firstName(), user.lastName()));
        userMemberSinceOut.setVisibility(user.isAnonymous() ? View.GONE : View.VISIBLE);
        anonymousLoggedInAction.setVisibility(user.isAnonymous() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotLoggedIn() {
        // Hands over to the subclass, which decides what the logged-out layout shows.
        userNotLoggedIn();
    }

    @Override
    public void showProgress(boolean show) {
        progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotificationAppSettingDisabled() {
        // Presenter callbacks can arrive after the fragment is detached. Without a context no
        // dialog or toast can be built, so the call is dropped.
        if (getContext() == null) {
            return;
        }

        // The positive button opens the system settings. The negative button unchecks the switch,
        // and if it was checked, that reports false to the presenter through
        // onNotificationCheckChanged.
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.profile_dialog_title_notification_deactivated))
                .setMessage(getString(R.string.profile_dialog_message_notification_deactivated))
                .setPositiveButton(getString(R.string.profile_dialog_positive_notification_deactivated),
                        (dialog, which) -> ETFMobilityApplication.get().navigator().gotoSettings()
                )
                .setNegativeButton(getString(R.string.profile_dialog_negative_notification_deactivated),
                        (dialog, which) -> notificationsSwitch.setChecked(false)
                )
                .show();
    }

    @Override
    public void showUploadSuccess() {
        if (getContext() == null) {
            return;
        }

        Toast.makeText(getContext(), getString(R.string.profile_dialog_upload_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUploadFailed() {
        if (getContext() == null) {
            return;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.profile_dialog_upload_failed_title))
                .setMessage(getString(R.string.profile_dialog_upload_failed_message))
                .setPositiveButton(getString(android.R.string.ok), null)
                .show();
    }

    @Override
    public void showOfflineError() {
        Toast.makeText(getContext(), R.string.offline_error, Toast.LENGTH_SHORT).show();
    }

    protected abstract void userNotLoggedIn();
}
