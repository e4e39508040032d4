/*
 * Binds the map screen's views: a MapView, three floating action buttons, filter and search
 * controls with a clear button, a LinearLayout sheet container, a filter indicator text, a
 * progress bar and two included layouts. Its root is a CoordinatorLayout, so getRoot and the cast
 * in bind use that type. inflate builds the layout and calls bind, which checks twelve ids in
 * field order and throws on the first absent one.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Root view. bind casts the passed view to CoordinatorLayout, so a root of another type fails
   * there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionMapAddChargingStation;

  /**
   * findViewById returns whatever type the receiving variable declares. If the layout's element is
   * not an ImageButton, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton actionMapDeleteSearchInput;

  @NonNull
  public final ImageView actionMapFilter;

  @NonNull
  public final FloatingActionButton actionMapNavigate;

  @NonNull
  public final MaterialButton actionMapSearch;

  @NonNull
  public final FloatingActionButton actionMapUserLocation;

  /**
   * Binding of the included offline banner layout, not the raw view.
   */
  @NonNull
  public final IncludeOfflineBannerBinding containerOfflineBanner;

  @NonNull
  public final LinearLayout containerSheet;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView outMapFilterActive;

  @NonNull
  public final ProgressBar progressMap;

  /**
   * Binding of the included status bar margin layout, built in bind after the offline banner's
   * binding.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  /**
   * Private. Instances exist only after bind has found all twelve views.
   */
  private FragmentMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionMapAddChargingStation,
      @NonNull ImageButton actionMapDeleteSearchInput, @NonNull ImageView actionMapFilter,
      @NonNull FloatingActionButton actionMapNavigate, @NonNull MaterialButton actionMapSearch,
      @NonNull FloatingActionButton actionMapUserLocation,
      @NonNull IncludeOfflineBannerBinding containerOfflineBanner,
      @NonNull LinearLayout containerSheet, @NonNull MapView mapView,
      @NonNull TextView outMapFilterActive, @NonNull ProgressBar progressMap,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin) {
    this.rootView = rootView;
    this.actionMapAddChargingStation = actionMapAddChargingStation;
    this.actionMapDeleteSearchInput = actionMapDeleteSearchInput;
    this.actionMapFilter = actionMapFilter;
    this.actionMapNavigate = actionMapNavigate;
    this.actionMapSearch = actionMapSearch;
    this.actionMapUserLocation = actionMapUserLocation;
    this.containerOfflineBanner = containerOfflineBanner;
    this.containerSheet = containerSheet;
    this.mapView = mapView;
    this.outMapFilterActive = outMapFilterActive;
    this.progressMap = progressMap;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only and returns the layout root, whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Needs a non-null parent in this branch, as parent.addView runs without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the map screen's views one by one. The labelled block reaches the constructor only if
   * no lookup returned null.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_map_add_charging_station;
      FloatingActionButton actionMapAddChargingStation = rootView.findViewById(id);
      if (actionMapAddChargingStation == null) {
        break missingId;
      }

      id = R.id.action_map_delete_search_input;
      ImageButton actionMapDeleteSearchInput = rootView.findViewById(id);
      if (actionMapDeleteSearchInput == null) {
        break missingId;
      }

      id = R.id.action_map_filter;
      ImageView actionMapFilter = rootView.findViewById(id);
      if (actionMapFilter == null) {
        break missingId;
      }

      id = R.id.action_map_navigate;
      FloatingActionButton actionMapNavigate = rootView.findViewById(id);
      if (actionMapNavigate == null) {
        break missingId;
      }

      id = R.id.action_map_search;
      MaterialButton actionMapSearch = rootView.findViewById(id);
      if (actionMapSearch == null) {
        break missingId;
      }

      id = R.id.action_map_user_location;
      FloatingActionButton actionMapUserLocation = rootView.findViewById(id);
      if (actionMapUserLocation == null) {
        break missingId;
      }

      // The first of two includes. The include's root is checked for presence before
      // IncludeOfflineBannerBinding.bind wraps it.
      id = R.id.container_offline_banner;
      View containerOfflineBanner = rootView.findViewById(id);
      if (containerOfflineBanner == null) {
        break missingId;
      }
      IncludeOfflineBannerBinding binding_containerOfflineBanner = IncludeOfflineBannerBinding.bind(containerOfflineBanner);

      id = R.id.container_sheet;
      LinearLayout containerSheet = rootView.findViewById(id);
      if (containerSheet == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.out_map_filter_active;
      TextView outMapFilterActive = rootView.findViewById(id);
      if (outMapFilterActive == null) {
        break missingId;
      }

      id = R.id.progress_map;
      ProgressBar progressMap = rootView.findViewById(id);
      if (progressMap == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      // The bindings of both includes are built before the constructor runs, so a failure in this
      // call leaves the earlier lookups unused.
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      // Passes the include bindings, not their root views, and requires the root to be a
      // CoordinatorLayout.
      return new FragmentMapBinding((CoordinatorLayout) rootView, actionMapAddChargingStation,
          actionMapDeleteSearchInput, actionMapFilter, actionMapNavigate, actionMapSearch,
          actionMapUserLocation, binding_containerOfflineBanner, containerSheet, mapView,
          outMapFilterActive, progressMap, binding_statusBarMargin);
    }
    // If only status_bar_margin is absent, the eleven earlier lookups succeed and the offline
    // banner binding is built. The break then leaves id at R.id.status_bar_margin, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
