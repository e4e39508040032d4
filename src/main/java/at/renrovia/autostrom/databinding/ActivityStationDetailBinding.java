/*
 * Binds the station-detail layout, whose LinearLayout root contains a FrameLayout container and an
 * included toolbar with its own binding object. bind fails with a NullPointerException naming the
 * first of the two IDs it cannot find.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ActivityStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The included toolbar's binding, built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarTransparentBinding toolbar;

  private ActivityStationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ToolbarTransparentBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent; the view is added to the parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentBinding binding_toolbar = ToolbarTransparentBinding.bind(toolbar);

      // The cast needs a LinearLayout as the layout's top element, unlike the ConstraintLayout
      // roots of the other bindings here.
      return new ActivityStationDetailBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, so the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
