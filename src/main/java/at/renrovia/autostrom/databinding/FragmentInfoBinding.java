/*
 * Looks up the views of the info screen layout once and keeps them in public final fields, so a
 * fragment can reach its buttons, lists, header and progress views without further findViewById
 * calls. Both inflate overloads end in bind, which can also be called directly on a root that is
 * already inflated. bind checks seventeen ids in a fixed order and stops at the first one it does
 * not find. It returns an instance only when every lookup succeeded, and otherwise throws with
 * that id's resource name.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Layout root. bind casts the passed view to ConstraintLayout, so a root of another type fails
   * at bind time with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionInfoNewsMore;

  @NonNull
  public final MaterialButton actionInfoNotificationMore;

  @NonNull
  public final MaterialButton actionInfoRoamingpartnerMore;

  @NonNull
  public final FrameLayout containerAdInfo;

  @NonNull
  public final FrameLayout containerInfoProgress;

  /**
   * Holds the binding of the included offline banner layout, not the raw view. bind finds the
   * include's root by id and wraps it through IncludeOfflineBannerBinding.bind.
   */
  @NonNull
  public final IncludeOfflineBannerBinding containerOfflineBanner;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * changing this field's visibility changes all of them together.
   */
  @NonNull
  public final Group groupRoamingPartner;

  @NonNull
  public final ImageView imageInfoHeader;

  @NonNull
  public final RecyclerView listInfoNews;

  @NonNull
  public final RecyclerView listInfoNotifications;

  @NonNull
  public final TextView outInfoNewsTitle;

  @NonNull
  public final TextView outInfoNotificationTitle;

  @NonNull
  public final TextView outInfoRoamingpartnerTitle;

  @NonNull
  public final TextView outInfoTitle;

  @NonNull
  public final View overlayInfoHeaderGradient;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollInfo;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionInfoNewsMore, @NonNull MaterialButton actionInfoNotificationMore,
      @NonNull MaterialButton actionInfoRoamingpartnerMore, @NonNull FrameLayout containerAdInfo,
      @NonNull FrameLayout containerInfoProgress,
      @NonNull IncludeOfflineBannerBinding containerOfflineBanner,
      @NonNull Group groupRoamingPartner, @NonNull ImageView imageInfoHeader,
      @NonNull RecyclerView listInfoNews, @NonNull RecyclerView listInfoNotifications,
      @NonNull TextView outInfoNewsTitle, @NonNull TextView outInfoNotificationTitle,
      @NonNull TextView outInfoRoamingpartnerTitle, @NonNull TextView outInfoTitle,
      @NonNull View overlayInfoHeaderGradient, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollInfo) {
    this.rootView = rootView;
    this.actionInfoNewsMore = actionInfoNewsMore;
    this.actionInfoNotificationMore = actionInfoNotificationMore;
    this.actionInfoRoamingpartnerMore = actionInfoRoamingpartnerMore;
    this.containerAdInfo = containerAdInfo;
    this.containerInfoProgress = containerInfoProgress;
    this.containerOfflineBanner = containerOfflineBanner;
    this.groupRoamingPartner = groupRoamingPartner;
    this.imageInfoHeader = imageInfoHeader;
    this.listInfoNews = listInfoNews;
    this.listInfoNotifications = listInfoNotifications;
    this.outInfoNewsTitle = outInfoNewsTitle;
    this.outInfoNotificationTitle = outInfoNotificationTitle;
    this.outInfoRoamingpartnerTitle = outInfoRoamingpartnerTitle;
    this.outInfoTitle = outInfoTitle;
    this.overlayInfoHeaderGradient = overlayInfoHeaderGradient;
    this.progressBar = progressBar;
    this.scrollInfo = scrollInfo;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the concrete root type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the root
   * is left unattached.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build layout params
    // but returns the layout root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // Attaching happens by hand after inflation. Passing attachToParent true therefore requires a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is resolved by id among rootView and its descendants, in the order of the
   * fields. The labelled block lets any failed lookup skip the constructor call and go straight to
   * the error path.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_info_news_more;
      MaterialButton actionInfoNewsMore = rootView.findViewById(id);
      if (actionInfoNewsMore == null) {
        break missingId;
      }

      id = R.id.action_info_notification_more;
      MaterialButton actionInfoNotificationMore = rootView.findViewById(id);
      if (actionInfoNotificationMore == null) {
        break missingId;
      }

      id = R.id.action_info_roamingpartner_more;
      MaterialButton actionInfoRoamingpartnerMore = rootView.findViewById(id);
      if (actionInfoRoamingpartnerMore == null) {
        break missingId;
      }

      id = R.id.container_ad_info;
      FrameLayout containerAdInfo = rootView.findViewById(id);
      if (containerAdInfo == null) {
        break missingId;
      }

      id = R.id.container_info_progress;
      FrameLayout containerInfoProgress = rootView.findViewById(id);
      if (containerInfoProgress == null) {
        break missingId;
      }

      // Only the include's root is checked here. What lies inside it is left to
      // IncludeOfflineBannerBinding.bind on the next line.
      id = R.id.container_offline_banner;
      View containerOfflineBanner = rootView.findViewById(id);
      if (containerOfflineBanner == null) {
        break missingId;
      }
      IncludeOfflineBannerBinding binding_containerOfflineBanner = IncludeOfflineBannerBinding.bind(containerOfflineBanner);

      id = R.id.group_roaming_partner;
      Group groupRoamingPartner = rootView.findViewById(id);
      if (groupRoamingPartner == null) {
        break missingId;
      }

      id = R.id.image_info_header;
      ImageView imageInfoHeader = rootView.findViewById(id);
      if (imageInfoHeader == null) {
        break missingId;
      }

      id = R.id.list_info_news;
      RecyclerView listInfoNews = rootView.findViewById(id);
      if (listInfoNews == null) {
        break missingId;
      }

      id = R.id.list_info_notifications;
      RecyclerView listInfoNotifications = rootView.findViewById(id);
      if (listInfoNotifications == null) {
        break missingId;
      }

      id = R.id.out_info_news_title;
      TextView outInfoNewsTitle = rootView.findViewById(id);
      if (outInfoNewsTitle == null) {
        break missingId;
      }

      id = R.id.out_info_notification_title;
      TextView outInfoNotificationTitle = rootView.findViewById(id);
      if (outInfoNotificationTitle == null) {
        break missingId;
      }

      id = R.id.out_info_roamingpartner_title;
      TextView outInfoRoamingpartnerTitle = rootView.findViewById(id);
      if (outInfoRoamingpartnerTitle == null) {
        break missingId;
      }

      id = R.id.out_info_title;
      TextView outInfoTitle = rootView.findViewById(id);
      if (outInfoTitle == null) {
        break missingId;
      }

      id = R.id.overlay_info_header_gradient;
      View overlayInfoHeaderGradient = rootView.findViewById(id);
      if (overlayInfoHeaderGradient == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_info;
      NestedScrollView scrollInfo = rootView.findViewById(id);
      if (scrollInfo == null) {
        break missingId;
      }

      return new FragmentInfoBinding((ConstraintLayout) rootView, actionInfoNewsMore,
          actionInfoNotificationMore, actionInfoRoamingpartnerMore, containerAdInfo,
          containerInfoProgress, binding_containerOfflineBanner, groupRoamingPartner,
          imageInfoHeader, listInfoNews, listInfoNotifications, outInfoNewsTitle,
          outInfoNotificationTitle, outInfoRoamingpartnerTitle, outInfoTitle,
          overlayInfoHeaderGradient, progressBar, scrollInfo);
    }
    // id still holds the lookup that failed. For example, if action_info_news_more is found but
    // action_info_notification_more is not, the break leaves id at
    // R.id.action_info_notification_more, and getResourceName gives a name of the form
    // package:id/action_info_notification_more.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, on the first inflation, rather than later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
