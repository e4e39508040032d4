/*
 * Connects BaseProfileFragment to its inflated layout. The constructor looks up each annotated
 * view by id, stores it in the fragment's protected fields and wires click and check listeners to
 * the fragment's handler methods; unbind reverses all of this. Views that carry listeners are also
 * kept in private fields so unbind can detach those listeners later. Construction must happen
 * before the fragment touches any bound field, and unbind may run only once per instance.
 */
package at.renrovia.autostrom.feature.profile;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaseProfileFragment_ViewBinding implements Unbinder {
  private BaseProfileFragment target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View anonymousLoginClickView;

  private View notificationsSwitchView;

  private View editProfileImageClickView;

  private View feedbackClickView;

  private View privacyClickView;

  private View logoutClickView;

  private View loginClickView;

  /**
   * Every lookup is required. Utils throws if an id is missing from source or the view has the
   * wrong type, and the quoted description names the field or method in that error.
   */
  public BaseProfileFragment_ViewBinding(BaseProfileFragment target, View source) {
    this.target = target;

    target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
    target.notLoggedInGroup = Utils.findRequiredViewAsType(source, R.id.group_not_logged_in, "field 'notLoggedInGroup'", Group.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'profileImage'", RoundedImageView.class);
    target.userNameOut = Utils.findRequiredViewAsType(source, R.id.out_user_name, "field 'userNameOut'", TextView.class);
    target.userMemberSinceOut = Utils.findRequiredViewAsType(source, R.id.out_user_member_since, "field 'userMemberSinceOut'", TextView.class);
    View view;
    // The same view serves as both a field and a click target, so it is fetched once with
    // findRequiredView and then cast, instead of being looked up a second time by type.
    view = Utils.findRequiredView(source, R.id.action_anonymous_login, "field 'anonymousLoggedInAction' and method 'onClickedLogin'");
    target.anonymousLoggedInAction = Utils.castView(view, R.id.action_anonymous_login, "field 'anonymousLoggedInAction'", MaterialButton.class);
    anonymousLoginClickView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a reset posted to the
    // main thread has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedLogin();
      }
    });
    target.loggedInGroup = Utils.findRequiredViewAsType(source, R.id.group_logged_in, "field 'loggedInGroup'", Group.class);
    target.addChargingStationGroup = Utils.findRequiredViewAsType(source, R.id.group_add_charging_station, "field 'addChargingStationGroup'", Group.class);
    target.favoritesGroup = Utils.findRequiredViewAsType(source, R.id.group_favorites, "field 'favoritesGroup'", Group.class);
    target.helpGroup = Utils.findRequiredViewAsType(source, R.id.group_help, "field 'helpGroup'", Group.class);
    target.reportAccidentGroup = Utils.findRequiredViewAsType(source, R.id.group_report_accident, "field 'reportAccidentGroup'", Group.class);
    // The switch gets a plain listener with no debouncing, so every state change, whether from the
    // user or from code, reaches onNotificationCheckChanged with the new checked state.
    view = Utils.findRequiredView(source, R.id.switch_notifications, "field 'notificationsSwitch' and method 'onNotificationCheckChanged'");
    target.notificationsSwitch = Utils.castView(view, R.id.switch_notifications, "field 'notificationsSwitch'", SwitchCompat.class);
    notificationsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNotificationCheckChanged(p1);
      }
    });
    target.logoutGroup = Utils.findRequiredViewAsType(source, R.id.group_logout, "field 'logoutGroup'", Group.class);
    target.progressContainer = Utils.findRequiredView(source, R.id.container_profile_progress, "field 'progressContainer'");
    view = Utils.findRequiredView(source, R.id.action_edit_profile_image, "field 'editProfileImageAction' and method 'onClickedProfileImage'");
    target.editProfileImageAction = Utils.castView(view, R.id.action_edit_profile_image, "field 'editProfileImageAction'", ImageButton.class);
    editProfileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedProfileImage();
      }
    });
    target.offlineBannerContainer = Utils.findRequiredView(source, R.id.container_offline_banner, "field 'offlineBannerContainer'");
    view = Utils.findRequiredView(source, R.id.action_feedback, "method 'onClickedFeedback'");
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_privacy, "method 'onClickedPrivacy'");
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_logout, "method 'onClickedLogout'");
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedLogout();
      }
    });
    // action_login and action_anonymous_login both call onClickedLogin, so both buttons start the
    // same login.
    view = Utils.findRequiredView(source, R.id.action_login, "method 'onClickedLogin'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    BaseProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null drops its references to views of the destroyed layout.
    target.statusBarMargin = null;
    target.notLoggedInGroup = null;
    target.profileImage = null;
    target.userNameOut = null;
    target.userMemberSinceOut = null;
    target.anonymousLoggedInAction = null;
    target.loggedInGroup = null;
    target.addChargingStationGroup = null;
    target.favoritesGroup = null;
    target.helpGroup = null;
    target.reportAccidentGroup = null;
    target.notificationsSwitch = null;
    target.logoutGroup = null;
    target.progressContainer = null;
    target.editProfileImageAction = null;
    target.offlineBannerContainer = null;

    // Each anonymous listener captures the fragment, so removing the listeners breaks the link
    // from the views back to it.
    anonymousLoginClickView.setOnClickListener(null);
    anonymousLoginClickView = null;
    ((CompoundButton) notificationsSwitchView).setOnCheckedChangeListener(null);
    notificationsSwitchView = null;
    editProfileImageClickView.setOnClickListener(null);
    editProfileImageClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
