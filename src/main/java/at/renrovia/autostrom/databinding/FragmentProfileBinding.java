/*
 * Holds typed references to the views of the profile screen layout, so callers reach them without
 * repeated lookups. Both inflate overloads pass control into bind. bind looks up each required ID
 * under the root in a fixed order and wraps the two included sub-layouts in their own binding
 * objects. Only after all of that does it call the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource entry, so no
 * binding is ever built with a missing view. getRoot hands back the ConstraintLayout that bind was
 * given.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Immutable holder: every field is final and set once by the constructor, so one instance stays
 * tied to the single view tree it was bound to.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddChargingStation;

  @NonNull
  public final MaterialButton actionAnonymousLogin;

  @NonNull
  public final ImageButton actionEditProfileImage;

  @NonNull
  public final MaterialButton actionFavorites;

  @NonNull
  public final MaterialButton actionFeedback;

  @NonNull
  public final MaterialButton actionHelp;

  @NonNull
  public final MaterialButton actionLogin;

  @NonNull
  public final MaterialButton actionLogout;

  @NonNull
  public final MaterialButton actionNotifications;

  @NonNull
  public final MaterialButton actionPrivacy;

  @NonNull
  public final MaterialButton actionReportTroubles;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from the views it references; it is
   * held here so callers can adjust it alongside the user views.
   */
  @NonNull
  public final Barrier barrierUser;

  @NonNull
  public final FrameLayout containerAdProfile;

  /**
   * Typed as a nested binding rather than a View because the ID marks an included layout; bind
   * wraps the found view with IncludeOfflineBannerBinding.bind, so its children are reached
   * through this object.
   */
  @NonNull
  public final IncludeOfflineBannerBinding containerOfflineBanner;

  @NonNull
  public final FrameLayout containerProfileProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  /**
   * ConstraintLayout Group views apply their visibility to every view they reference, so toggling
   * one of these groups shows or hides a whole block of the screen at once.
   */
  @NonNull
  public final Group groupAddChargingStation;

  @NonNull
  public final Group groupFavorites;

  @NonNull
  public final Group groupHelp;

  @NonNull
  public final Group groupLoggedIn;

  @NonNull
  public final Group groupLogout;

  @NonNull
  public final Group groupNotLoggedIn;

  @NonNull
  public final Group groupReportAccident;

  @NonNull
  public final ImageView imageArrowAddChargingStation;

  @NonNull
  public final ImageView imageFavorites;

  @NonNull
  public final ImageView imageFeedback;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final ImageView imageLogout;

  @NonNull
  public final ImageView imagePrivacy;

  /**
   * Requires the layout view with this ID to be a RoundedImageView; a plain ImageView under that
   * ID would make bind fail with ClassCastException at the lookup.
   */
  @NonNull
  public final RoundedImageView imageProfile;

  @NonNull
  public final ImageView imageReportAccident;

  @NonNull
  public final TextView outNotLoggedInMessage;

  @NonNull
  public final TextView outNotLoggedInTitle;

  @NonNull
  public final TextView outUserMemberSince;

  @NonNull
  public final TextView outUserName;

  /**
   * Looked up under R.id.progressBar, the only camel-case ID in this class, so renaming it in the
   * layout needs a matching change in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollProfile;

  /**
   * Second nested binding: the ID names an included layout, and bind passes the found view to
   * IncludeStatusBarMarginBinding.bind before storing it.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  @NonNull
  public final SwitchCompat switchNotifications;

  /**
   * Private, and reached only from bind after every argument has been checked for null; the
   * argument order must match the call in bind exactly, since many parameters share a type and a
   * swap would still compile.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddChargingStation,
      @NonNull MaterialButton actionAnonymousLogin, @NonNull ImageButton actionEditProfileImage,
      @NonNull MaterialButton actionFavorites, @NonNull MaterialButton actionFeedback,
      @NonNull MaterialButton actionHelp, @NonNull MaterialButton actionLogin,
      @NonNull MaterialButton actionLogout, @NonNull MaterialButton actionNotifications,
      @NonNull MaterialButton actionPrivacy, @NonNull MaterialButton actionReportTroubles,
      @NonNull Barrier barrierUser, @NonNull FrameLayout containerAdProfile,
      @NonNull IncludeOfflineBannerBinding containerOfflineBanner,
      @NonNull FrameLayout containerProfileProgress, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull Group groupAddChargingStation,
      @NonNull Group groupFavorites, @NonNull Group groupHelp, @NonNull Group groupLoggedIn,
      @NonNull Group groupLogout, @NonNull Group groupNotLoggedIn,
      @NonNull Group groupReportAccident, @NonNull ImageView imageArrowAddChargingStation,
      @NonNull ImageView imageFavorites, @NonNull ImageView imageFeedback,
      @NonNull ImageView imageHelp, @NonNull ImageView imageLogout, @NonNull ImageView imagePrivacy,
      @NonNull RoundedImageView imageProfile, @NonNull ImageView imageReportAccident,
      @NonNull TextView outNotLoggedInMessage, @NonNull TextView outNotLoggedInTitle,
      @NonNull TextView outUserMemberSince, @NonNull TextView outUserName,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollProfile,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin,
      @NonNull SwitchCompat switchNotifications) {
    this.rootView = rootView;
    this.actionAddChargingStation = actionAddChargingStation;
    this.actionAnonymousLogin = actionAnonymousLogin;
    this.actionEditProfileImage = actionEditProfileImage;
    this.actionFavorites = actionFavorites;
    this.actionFeedback = actionFeedback;
    this.actionHelp = actionHelp;
    this.actionLogin = actionLogin;
    this.actionLogout = actionLogout;
    this.actionNotifications = actionNotifications;
    this.actionPrivacy = actionPrivacy;
    this.actionReportTroubles = actionReportTroubles;
    this.barrierUser = barrierUser;
    this.containerAdProfile = containerAdProfile;
    this.containerOfflineBanner = containerOfflineBanner;
    this.containerProfileProgress = containerProfileProgress;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.groupAddChargingStation = groupAddChargingStation;
    this.groupFavorites = groupFavorites;
    this.groupHelp = groupHelp;
    this.groupLoggedIn = groupLoggedIn;
    this.groupLogout = groupLogout;
    this.groupNotLoggedIn = groupNotLoggedIn;
    this.groupReportAccident = groupReportAccident;
    this.imageArrowAddChargingStation = imageArrowAddChargingStation;
    this.imageFavorites = imageFavorites;
    this.imageFeedback = imageFeedback;
    this.imageHelp = imageHelp;
    this.imageLogout = imageLogout;
    this.imagePrivacy = imagePrivacy;
    this.imageProfile = imageProfile;
    this.imageReportAccident = imageReportAccident;
    this.outNotLoggedInMessage = outNotLoggedInMessage;
    this.outNotLoggedInTitle = outNotLoggedInTitle;
    this.outUserMemberSince = outUserMemberSince;
    this.outUserName = outUserName;
    this.progressBar = progressBar;
    this.scrollProfile = scrollProfile;
    this.statusBarMargin = statusBarMargin;
    this.switchNotifications = switchNotifications;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout, which satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater therefore has no parent from which to
   * build layout params for the root's XML attributes; use the three-argument form when a parent
   * is known.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of the parent;
    // attaching is then done by hand below, so bind still receives the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID in the freshly inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere. Each lookup searches the whole subtree under
   * rootView, the first missing ID ends the search, and rootView itself must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Labelled block: a successful run returns from inside it, so code after the block runs only
    // when a break has fired.
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it still holds the ID of
      // the view that was not found.
      id = R.id.action_add_charging_station;
      // findViewById is generic, so assigning to MaterialButton inserts a cast; a view of another
      // class under this ID throws ClassCastException here rather than returning null.
      MaterialButton actionAddChargingStation = rootView.findViewById(id);
      if (actionAddChargingStation == null) {
        break missingId;
      }

      id = R.id.action_anonymous_login;
      MaterialButton actionAnonymousLogin = rootView.findViewById(id);
      if (actionAnonymousLogin == null) {
        break missingId;
      }

      id = R.id.action_edit_profile_image;
      ImageButton actionEditProfileImage = rootView.findViewById(id);
      if (actionEditProfileImage == null) {
        break missingId;
      }

      id = R.id.action_favorites;
      MaterialButton actionFavorites = rootView.findViewById(id);
      if (actionFavorites == null) {
        break missingId;
      }

      id = R.id.action_feedback;
      MaterialButton actionFeedback = rootView.findViewById(id);
      if (actionFeedback == null) {
        break missingId;
      }

      id = R.id.action_help;
      MaterialButton actionHelp = rootView.findViewById(id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_login;
      MaterialButton actionLogin = rootView.findViewById(id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_logout;
      MaterialButton actionLogout = rootView.findViewById(id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.action_notifications;
      MaterialButton actionNotifications = rootView.findViewById(id);
      if (actionNotifications == null) {
        break missingId;
      }

      id = R.id.action_privacy;
      MaterialButton actionPrivacy = rootView.findViewById(id);
      if (actionPrivacy == null) {
        break missingId;
      }

      id = R.id.action_report_troubles;
      MaterialButton actionReportTroubles = rootView.findViewById(id);
      if (actionReportTroubles == null) {
        break missingId;
      }

      id = R.id.barrier_user;
      Barrier barrierUser = rootView.findViewById(id);
      if (barrierUser == null) {
        break missingId;
      }

      id = R.id.container_ad_profile;
      FrameLayout containerAdProfile = rootView.findViewById(id);
      if (containerAdProfile == null) {
        break missingId;
      }

      id = R.id.container_offline_banner;
      // The include is first found as a plain View, checked for null like the others, and only
      // then handed to the nested binding.
      View containerOfflineBanner = rootView.findViewById(id);
      if (containerOfflineBanner == null) {
        break missingId;
      }
      // The nested bind checks the banner's own required views and may throw its own missing-view
      // error, naming an ID from the included layout rather than from this one.
      IncludeOfflineBannerBinding binding_containerOfflineBanner = IncludeOfflineBannerBinding.bind(containerOfflineBanner);

      id = R.id.container_profile_progress;
      FrameLayout containerProfileProgress = rootView.findViewById(id);
      if (containerProfileProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.group_add_charging_station;
      Group groupAddChargingStation = rootView.findViewById(id);
      if (groupAddChargingStation == null) {
        break missingId;
      }

      id = R.id.group_favorites;
      Group groupFavorites = rootView.findViewById(id);
      if (groupFavorites == null) {
        break missingId;
      }

      id = R.id.group_help;
      Group groupHelp = rootView.findViewById(id);
      if (groupHelp == null) {
        break missingId;
      }

      id = R.id.group_logged_in;
      Group groupLoggedIn = rootView.findViewById(id);
      if (groupLoggedIn == null) {
        break missingId;
      }

      id = R.id.group_logout;
      Group groupLogout = rootView.findViewById(id);
      if (groupLogout == null) {
        break missingId;
      }

      id = R.id.group_not_logged_in;
      Group groupNotLoggedIn = rootView.findViewById(id);
      if (groupNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.group_report_accident;
      Group groupReportAccident = rootView.findViewById(id);
      if (groupReportAccident == null) {
        break missingId;
      }

      id = R.id.image_arrow_add_charging_station;
      ImageView imageArrowAddChargingStation = rootView.findViewById(id);
      if (imageArrowAddChargingStation == null) {
        break missingId;
      }

      id = R.id.image_favorites;
      ImageView imageFavorites = rootView.findViewById(id);
      if (imageFavorites == null) {
        break missingId;
      }

      id = R.id.image_feedback;
      ImageView imageFeedback = rootView.findViewById(id);
      if (imageFeedback == null) {
        break missingId;
      }

      id = R.id.image_help;
      ImageView imageHelp = rootView.findViewById(id);
      if (imageHelp == null) {
        break missingId;
      }

      id = R.id.image_logout;
      ImageView imageLogout = rootView.findViewById(id);
      if (imageLogout == null) {
        break missingId;
      }

      id = R.id.image_privacy;
      ImageView imagePrivacy = rootView.findViewById(id);
      if (imagePrivacy == null) {
        break missingId;
      }

      id = R.id.image_profile;
      RoundedImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.image_report_accident;
      ImageView imageReportAccident = rootView.findViewById(id);
      if (imageReportAccident == null) {
        break missingId;
      }

      id = R.id.out_not_logged_in_message;
      TextView outNotLoggedInMessage = rootView.findViewById(id);
      if (outNotLoggedInMessage == null) {
        break missingId;
      }

      id = R.id.out_not_logged_in_title;
      TextView outNotLoggedInTitle = rootView.findViewById(id);
      if (outNotLoggedInTitle == null) {
        break missingId;
      }

      id = R.id.out_user_member_since;
      TextView outUserMemberSince = rootView.findViewById(id);
      if (outUserMemberSince == null) {
        break missingId;
      }

      id = R.id.out_user_name;
      TextView outUserName = rootView.findViewById(id);
      if (outUserName == null) {
        break missingId;
      }

      // Camel-case ID, unlike the snake-case IDs around it; the constant must match the layout
      // exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_profile;
      ScrollView scrollProfile = rootView.findViewById(id);
      if (scrollProfile == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      // As with the offline banner, a missing view inside the included status bar layout makes
      // this call throw before the profile binding is built.
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = rootView.findViewById(id);
      if (switchNotifications == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast requires the root to be a
      // ConstraintLayout; both nested bindings are passed in place of their raw views.
      return new FragmentProfileBinding((ConstraintLayout) rootView, actionAddChargingStation,
          actionAnonymousLogin, actionEditProfileImage, actionFavorites, actionFeedback, actionHelp,
          actionLogin, actionLogout, actionNotifications, actionPrivacy, actionReportTroubles,
          barrierUser, containerAdProfile, binding_containerOfflineBanner, containerProfileProgress,
          divider, divider2, divider3, divider4, divider5, divider6, divider7, divider8,
          groupAddChargingStation, groupFavorites, groupHelp, groupLoggedIn, groupLogout,
          groupNotLoggedIn, groupReportAccident, imageArrowAddChargingStation, imageFavorites,
          imageFeedback, imageHelp, imageLogout, imagePrivacy, imageProfile, imageReportAccident,
          outNotLoggedInMessage, outNotLoggedInTitle, outUserMemberSince, outUserName, progressBar,
          scrollProfile, binding_statusBarMargin, switchNotifications);
    }
    // getResourceName gives the full "package:type/entry" form, for example a missing divider3
    // yields a name ending in "id/divider3", which makes the error point straight at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a narrower exception type will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
