/*
 * Gives typed, non-null access to the views of the fragment_charging layout. A caller gets an
 * instance in one of two ways: from inflate, which builds the layout and then hands it to bind, or
 * from bind alone on a view tree that already exists. bind looks up each view by id under the root
 * in a fixed order and wraps the two included views in their own bindings. It then either passes
 * everything to the private constructor or throws, naming the first id it could not find. An
 * instance holds nothing but these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class FragmentChargingBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDeleteReminder;

  @NonNull
  public final ImageView actionHelp;

  @NonNull
  public final TextView actionStartCharging;

  @NonNull
  public final TextView actionStopCharging;

  @NonNull
  public final FrameLayout containerChargingControlProgress;

  /**
   * This field holds the binding made from the view found under container_offline_banner, not the
   * bare view. The banner's own views are reached through this binding.
   */
  @NonNull
  public final IncludeOfflineBannerBinding containerOfflineBanner;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references. It
   * is not their parent in the view tree.
   */
  @NonNull
  public final Group groupChargingsEmpty;

  @NonNull
  public final ImageView imageLogoRenrovia;

  @NonNull
  public final RecyclerView listChargings;

  @NonNull
  public final TextView outChargingsEmptyMessage;

  @NonNull
  public final TextView outChargingsEmptyTitle;

  @NonNull
  public final TextView outEmobility;

  @NonNull
  public final TextView outMyChargings;

  @NonNull
  public final TextView outReminderIn;

  @NonNull
  public final TextView outReminderInValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  /**
   * Like the offline banner, this stores the nested binding built from the view found under
   * status_bar_margin.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  private FragmentChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDeleteReminder, @NonNull ImageView actionHelp,
      @NonNull TextView actionStartCharging, @NonNull TextView actionStopCharging,
      @NonNull FrameLayout containerChargingControlProgress,
      @NonNull IncludeOfflineBannerBinding containerOfflineBanner,
      @NonNull Group groupChargingsEmpty, @NonNull ImageView imageLogoRenrovia,
      @NonNull RecyclerView listChargings, @NonNull TextView outChargingsEmptyMessage,
      @NonNull TextView outChargingsEmptyTitle, @NonNull TextView outEmobility,
      @NonNull TextView outMyChargings, @NonNull TextView outReminderIn,
      @NonNull TextView outReminderInValue, @NonNull ProgressBar progressBar,
      @NonNull View separator, @NonNull IncludeStatusBarMarginBinding statusBarMargin) {
    this.rootView = rootView;
    this.actionDeleteReminder = actionDeleteReminder;
    this.actionHelp = actionHelp;
    this.actionStartCharging = actionStartCharging;
    this.actionStopCharging = actionStopCharging;
    this.containerChargingControlProgress = containerChargingControlProgress;
    this.containerOfflineBanner = containerOfflineBanner;
    this.groupChargingsEmpty = groupChargingsEmpty;
    this.imageLogoRenrovia = imageLogoRenrovia;
    this.listChargings = listChargings;
    this.outChargingsEmptyMessage = outChargingsEmptyMessage;
    this.outChargingsEmptyTitle = outChargingsEmptyTitle;
    this.outEmobility = outEmobility;
    this.outMyChargings = outMyChargings;
    this.outReminderIn = outReminderIn;
    this.outReminderInValue = outReminderInValue;
    this.progressBar = progressBar;
    this.separator = separator;
    this.statusBarMargin = statusBarMargin;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout. For a binding made
   * by inflate, this is the newly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, and
   * the root is left detached. The caller has to add it to a container or return it.
   */
  @NonNull
  public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build LayoutParams for the root.
    // Attaching is done by hand below, because inflating with true would return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_charging, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each step writes its id into id before searching, so after a break id names exactly the view
    // that was missing. The search stops at the first null: if both list_chargings and progressBar
    // were absent, only list_chargings would be reported.
    missingId: {
      id = R.id.action_delete_reminder;
      ImageView actionDeleteReminder = rootView.findViewById(id);
      if (actionDeleteReminder == null) {
        break missingId;
      }

      id = R.id.action_help;
      ImageView actionHelp = rootView.findViewById(id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_start_charging;
      TextView actionStartCharging = rootView.findViewById(id);
      if (actionStartCharging == null) {
        break missingId;
      }

      id = R.id.action_stop_charging;
      TextView actionStopCharging = rootView.findViewById(id);
      if (actionStopCharging == null) {
        break missingId;
      }

      id = R.id.container_charging_control_progress;
      FrameLayout containerChargingControlProgress = rootView.findViewById(id);
      if (containerChargingControlProgress == null) {
        break missingId;
      }

      id = R.id.container_offline_banner;
      // This is looked up as a plain View because only the nested binding is stored. It is wrapped
      // right after its null check, before the later lookups run.
      View containerOfflineBanner = rootView.findViewById(id);
      if (containerOfflineBanner == null) {
        break missingId;
      }
      IncludeOfflineBannerBinding binding_containerOfflineBanner = IncludeOfflineBannerBinding.bind(containerOfflineBanner);

      id = R.id.group_chargings_empty;
      Group groupChargingsEmpty = rootView.findViewById(id);
      if (groupChargingsEmpty == null) {
        break missingId;
      }

      id = R.id.image_logo_renrovia;
      ImageView imageLogoRenrovia = rootView.findViewById(id);
      if (imageLogoRenrovia == null) {
        break missingId;
      }

      id = R.id.list_chargings;
      RecyclerView listChargings = rootView.findViewById(id);
      if (listChargings == null) {
        break missingId;
      }

      id = R.id.out_chargings_empty_message;
      TextView outChargingsEmptyMessage = rootView.findViewById(id);
      if (outChargingsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.out_chargings_empty_title;
      TextView outChargingsEmptyTitle = rootView.findViewById(id);
      if (outChargingsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.out_emobility;
      TextView outEmobility = rootView.findViewById(id);
      if (outEmobility == null) {
        break missingId;
      }

      id = R.id.out_my_chargings;
      TextView outMyChargings = rootView.findViewById(id);
      if (outMyChargings == null) {
        break missingId;
      }

      id = R.id.out_reminder_in;
      TextView outReminderIn = rootView.findViewById(id);
      if (outReminderIn == null) {
        break missingId;
      }

      id = R.id.out_reminder_in_value;
      TextView outReminderInValue = rootView.findViewById(id);
      if (outReminderInValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      // The cast succeeds only if rootView is a ConstraintLayout. Otherwise ClassCastException is
      // thrown, and this happens even after every lookup has passed.
      return new FragmentChargingBinding((ConstraintLayout) rootView, actionDeleteReminder,
          actionHelp, actionStartCharging, actionStopCharging, containerChargingControlProgress,
          binding_containerOfflineBanner, groupChargingsEmpty, imageLogoRenrovia, listChargings,
          outChargingsEmptyMessage, outChargingsEmptyTitle, outEmobility, outMyChargings,
          outReminderIn, outReminderInValue, progressBar, separator, binding_statusBarMargin);
    }
    // Reached only by a break. The name has the form package:type/entry, so the message reads e.g.
    // "Missing required view with ID: at.renrovia.autostrom:id/list_chargings".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than leaving a null in
    // a field that is marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
