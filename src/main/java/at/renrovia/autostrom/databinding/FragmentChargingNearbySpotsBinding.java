/*
 * Binds the views of the fragment_charging_nearby_spots layout to typed final fields, so callers
 * need no lookups of their own. inflate builds the layout, optionally attaches it to a parent, and
 * hands it to bind. bind searches the given root for each required id in turn and wraps the
 * included status bar margin view in its own binding. It builds the instance only when no view is
 * missing. A missing view stops the search and is reported as a NullPointerException naming that
 * id. Unlike the charging and scanner bindings, this one has no offline banner field.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentChargingNearbySpotsBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. It is always the exact view passed to bind,
   * after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionNearbySpotsFilter;

  /**
   * findViewById is generic, and the result is cast when it is assigned in bind. A view of some
   * other class under this id therefore throws ClassCastException instead of being treated as
   * missing.
   */
  @NonNull
  public final MaterialButton actionNearbySpotsManualInput;

  @NonNull
  public final MaterialButton actionNearbySpotsOpenSettings;

  @NonNull
  public final MaterialButton actionNearbySpotsQr;

  @NonNull
  public final FrameLayout containerNearbySpotsProgress;

  /**
   * Two distinct Groups are bound, each with its own id. Each one, and each title and message view
   * listed below, is required, so removing either group from the layout makes bind fail.
   */
  @NonNull
  public final Group groupNearbySpotsEmpty;

  @NonNull
  public final Group groupNearbySpotsEmptyLocation;

  @NonNull
  public final ImageView imageLogoRenrovia;

  @NonNull
  public final RecyclerView listNearbySpots;

  @NonNull
  public final TextView outNearbySpotsDescription;

  @NonNull
  public final TextView outNearbySpotsEmptyMessage;

  @NonNull
  public final TextView outNearbySpotsEmptyMessageLocation;

  @NonNull
  public final TextView outNearbySpotsEmptyTitle;

  @NonNull
  public final TextView outNearbySpotsEmptyTitleLocation;

  @NonNull
  public final TextView outNearbySpotsTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This stores the binding built from the view found under status_bar_margin, not the bare view.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  private FragmentChargingNearbySpotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionNearbySpotsFilter,
      @NonNull MaterialButton actionNearbySpotsManualInput,
      @NonNull MaterialButton actionNearbySpotsOpenSettings,
      @NonNull MaterialButton actionNearbySpotsQr,
      @NonNull FrameLayout containerNearbySpotsProgress,
      @NonNull Group groupNearbySpotsEmpty, @NonNull Group groupNearbySpotsEmptyLocation,
      @NonNull ImageView imageLogoRenrovia, @NonNull RecyclerView listNearbySpots,
      @NonNull TextView outNearbySpotsDescription,
      @NonNull TextView outNearbySpotsEmptyMessage,
      @NonNull TextView outNearbySpotsEmptyMessageLocation,
      @NonNull TextView outNearbySpotsEmptyTitle,
      @NonNull TextView outNearbySpotsEmptyTitleLocation,
      @NonNull TextView outNearbySpotsTitle, @NonNull ProgressBar progressBar,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin) {
    this.rootView = rootView;
    this.actionNearbySpotsFilter = actionNearbySpotsFilter;
    this.actionNearbySpotsManualInput = actionNearbySpotsManualInput;
    this.actionNearbySpotsOpenSettings = actionNearbySpotsOpenSettings;
    this.actionNearbySpotsQr = actionNearbySpotsQr;
    this.containerNearbySpotsProgress = containerNearbySpotsProgress;
    this.groupNearbySpotsEmpty = groupNearbySpotsEmpty;
    this.groupNearbySpotsEmptyLocation = groupNearbySpotsEmptyLocation;
    this.imageLogoRenrovia = imageLogoRenrovia;
    this.listNearbySpots = listNearbySpots;
    this.outNearbySpotsDescription = outNearbySpotsDescription;
    this.outNearbySpotsEmptyMessage = outNearbySpotsEmptyMessage;
    this.outNearbySpotsEmptyMessageLocation = outNearbySpotsEmptyMessageLocation;
    this.outNearbySpotsEmptyTitle = outNearbySpotsEmptyTitle;
    this.outNearbySpotsEmptyTitleLocation = outNearbySpotsEmptyTitleLocation;
    this.outNearbySpotsTitle = outNearbySpotsTitle;
    this.progressBar = progressBar;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind. For an instance made by inflate, this is the root of the
    // newly inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentChargingNearbySpotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingNearbySpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies LayoutParams for the root. Inflating with true would
    // return the parent instead, and bind must receive the layout's own root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_charging_nearby_spots, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, or the cast below throws
   * ClassCastException. Lookups search rootView and its descendants only, so the ids shared with
   * other layouts, such as progressBar and image_logo_renrovia, resolve to this layout's views.
   */
  @NonNull
  public static FragmentChargingNearbySpotsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that was not found. The order is fixed: if action_nearby_spots_qr and list_nearby_spots were
    // both absent, the message would name action_nearby_spots_qr, which is checked first.
    missingId: {
      id = R.id.action_nearby_spots_filter;
      ImageView actionNearbySpotsFilter = rootView.findViewById(id);
      if (actionNearbySpotsFilter == null) {
        break missingId;
      }

      id = R.id.action_nearby_spots_manual_input;
      MaterialButton actionNearbySpotsManualInput = rootView.findViewById(id);
      if (actionNearbySpotsManualInput == null) {
        break missingId;
      }

      id = R.id.action_nearby_spots_open_settings;
      MaterialButton actionNearbySpotsOpenSettings = rootView.findViewById(id);
      if (actionNearbySpotsOpenSettings == null) {
        break missingId;
      }

      id = R.id.action_nearby_spots_qr;
      MaterialButton actionNearbySpotsQr = rootView.findViewById(id);
      if (actionNearbySpotsQr == null) {
        break missingId;
      }

      id = R.id.container_nearby_spots_progress;
      FrameLayout containerNearbySpotsProgress = rootView.findViewById(id);
      if (containerNearbySpotsProgress == null) {
        break missingId;
      }

      id = R.id.group_nearby_spots_empty;
      Group groupNearbySpotsEmpty = rootView.findViewById(id);
      if (groupNearbySpotsEmpty == null) {
        break missingId;
      }

      id = R.id.group_nearby_spots_empty_location;
      Group groupNearbySpotsEmptyLocation = rootView.findViewById(id);
      if (groupNearbySpotsEmptyLocation == null) {
        break missingId;
      }

      id = R.id.image_logo_renrovia;
      ImageView imageLogoRenrovia = rootView.findViewById(id);
      if (imageLogoRenrovia == null) {
        break missingId;
      }

      id = R.id.list_nearby_spots;
      RecyclerView listNearbySpots = rootView.findViewById(id);
      if (listNearbySpots == null) {
        break missingId;
      }

      id = R.id.out_nearby_spots_description;
      TextView outNearbySpotsDescription = rootView.findViewById(id);
      if (outNearbySpotsDescription == null) {
        break missingId;
      }

      id = R.id.out_nearby_spots_empty_message;
      TextView outNearbySpotsEmptyMessage = rootView.findViewById(id);
      if (outNearbySpotsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.out_nearby_spots_empty_message_location;
      TextView outNearbySpotsEmptyMessageLocation = rootView.findViewById(id);
      if (outNearbySpotsEmptyMessageLocation == null) {
        break missingId;
      }

      id = R.id.out_nearby_spots_empty_title;
      TextView outNearbySpotsEmptyTitle = rootView.findViewById(id);
      if (outNearbySpotsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.out_nearby_spots_empty_title_location;
      TextView outNearbySpotsEmptyTitleLocation = rootView.findViewById(id);
      if (outNearbySpotsEmptyTitleLocation == null) {
        break missingId;
      }

      id = R.id.out_nearby_spots_title;
      TextView outNearbySpotsTitle = rootView.findViewById(id);
      if (outNearbySpotsTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      // This is found as a plain View and wrapped only after the null check, so the nested bind
      // never receives null.
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentChargingNearbySpotsBinding((ConstraintLayout) rootView,
          actionNearbySpotsFilter, actionNearbySpotsManualInput, actionNearbySpotsOpenSettings,
          actionNearbySpotsQr, containerNearbySpotsProgress, groupNearbySpotsEmpty,
          groupNearbySpotsEmptyLocation, imageLogoRenrovia, listNearbySpots, outNearbySpotsDescription,
          outNearbySpotsEmptyMessage, outNearbySpotsEmptyMessageLocation, outNearbySpotsEmptyTitle,
          outNearbySpotsEmptyTitleLocation, outNearbySpotsTitle, progressBar,
          binding_statusBarMargin);
    }
    // Reached only by a break. The name has the form package:type/entry, e.g.
    // "at.renrovia.autostrom:id/list_nearby_spots".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever built with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
