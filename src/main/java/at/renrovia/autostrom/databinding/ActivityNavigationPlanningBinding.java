/*
 * Gives typed access to the thirteen child views of the activity_navigation_planning layout, whose
 * CoordinatorLayout root holds a MapView, origin and destination text inputs with their
 * TextInputLayouts, a LinearLayout container, a Group, a progress bar and action buttons. inflate
 * loads the layout and hands the root to bind, while bind can also wrap a root inflated elsewhere.
 * bind resolves every id in field order and builds the object only after all lookups succeed. As a
 * result, a caller never receives a binding with some fields null.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNavigationPlanningBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its concrete CoordinatorLayout type, which narrows
   * the plain View return type of ViewBinding.
   */
  private final CoordinatorLayout rootView;

  public final ImageView actionNavigationBack;

  public final FloatingActionButton actionNavigationUserLocation;

  public final MaterialButton actionStartNavigation;

  public final TextInputLayout containerNavigationDestinationInput;

  public final TextInputLayout containerNavigationOriginInput;

  public final LinearLayout containerSheet;

  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so those views can be shown or hidden with one call.
   */
  public final Group groupNavigateMap;

  public final TextInputEditText inputNavigationDestinationInput;

  public final TextInputEditText inputNavigationOriginInput;

  /**
   * A Google Maps MapView, which only draws its map when its owner forwards the lifecycle calls to
   * it.
   */
  public final MapView mapNavigation;

  public final TextView outNavigationFilterActive;

  public final ProgressBar progressNavigate;

  private ActivityNavigationPlanningBinding(CoordinatorLayout rootView,
      ImageView actionNavigationBack, FloatingActionButton actionNavigationUserLocation,
      MaterialButton actionStartNavigation, TextInputLayout containerNavigationDestinationInput,
      TextInputLayout containerNavigationOriginInput, LinearLayout containerSheet, View divider,
      Group groupNavigateMap, TextInputEditText inputNavigationDestinationInput,
      TextInputEditText inputNavigationOriginInput, MapView mapNavigation,
      TextView outNavigationFilterActive, ProgressBar progressNavigate) {
    this.rootView = rootView;
    this.actionNavigationBack = actionNavigationBack;
    this.actionNavigationUserLocation = actionNavigationUserLocation;
    this.actionStartNavigation = actionStartNavigation;
    this.containerNavigationDestinationInput = containerNavigationDestinationInput;
    this.containerNavigationOriginInput = containerNavigationOriginInput;
    this.containerSheet = containerSheet;
    this.divider = divider;
    this.groupNavigateMap = groupNavigateMap;
    this.inputNavigationDestinationInput = inputNavigationDestinationInput;
    this.inputNavigationOriginInput = inputNavigationOriginInput;
    this.mapNavigation = mapNavigation;
    this.outNavigationFilterActive = outNavigationFilterActive;
    this.progressNavigate = progressNavigate;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNavigationPlanningBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays unattached; the caller must add
    // it to a window or view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityNavigationPlanningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_navigation_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in the order below, that rootView and its
   * descendants lack. For example, if only the MapView is absent, the eleven earlier lookups
   * succeed, id ends as R.id.map_navigation, and the message ends in a name such as
   * at.renrovia.autostrom:id/map_navigation.
   */
  public static ActivityNavigationPlanningBinding bind(View rootView) {
    // On a missing view, the block is left with id still holding that view's id.
    int id;
    missingId: {
      id = R.id.action_navigation_back;
      ImageView actionNavigationBack = rootView.findViewById(id);
      if (actionNavigationBack == null) {
        break missingId;
      }

      id = R.id.action_navigation_user_location;
      FloatingActionButton actionNavigationUserLocation = rootView.findViewById(id);
      if (actionNavigationUserLocation == null) {
        break missingId;
      }

      id = R.id.action_start_navigation;
      MaterialButton actionStartNavigation = rootView.findViewById(id);
      if (actionStartNavigation == null) {
        break missingId;
      }

      id = R.id.container_navigation_destination_input;
      TextInputLayout containerNavigationDestinationInput = rootView.findViewById(id);
      if (containerNavigationDestinationInput == null) {
        break missingId;
      }

      id = R.id.container_navigation_origin_input;
      TextInputLayout containerNavigationOriginInput = rootView.findViewById(id);
      if (containerNavigationOriginInput == null) {
        break missingId;
      }

      id = R.id.container_sheet;
      LinearLayout containerSheet = rootView.findViewById(id);
      if (containerSheet == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class with this id is accepted.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_navigate_map;
      Group groupNavigateMap = rootView.findViewById(id);
      if (groupNavigateMap == null) {
        break missingId;
      }

      id = R.id.input_navigation_destination_input;
      TextInputEditText inputNavigationDestinationInput = rootView.findViewById(id);
      if (inputNavigationDestinationInput == null) {
        break missingId;
      }

      id = R.id.input_navigation_origin_input;
      TextInputEditText inputNavigationOriginInput = rootView.findViewById(id);
      if (inputNavigationOriginInput == null) {
        break missingId;
      }

      id = R.id.map_navigation;
      MapView mapNavigation = rootView.findViewById(id);
      if (mapNavigation == null) {
        break missingId;
      }

      id = R.id.out_navigation_filter_active;
      TextView outNavigationFilterActive = rootView.findViewById(id);
      if (outNavigationFilterActive == null) {
        break missingId;
      }

      id = R.id.progress_navigate;
      ProgressBar progressNavigate = rootView.findViewById(id);
      if (progressNavigate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityNavigationPlanningBinding((CoordinatorLayout) rootView,
          actionNavigationBack, actionNavigationUserLocation, actionStartNavigation,
          containerNavigationDestinationInput, containerNavigationOriginInput, containerSheet,
          divider, groupNavigateMap, inputNavigationDestinationInput, inputNavigationOriginInput,
          mapNavigation, outNavigationFilterActive, progressNavigate);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows which
    // view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
