/*
 * Gives typed access to the report-trouble scanner layout: flashlight controls, camera preview and
 * overlay widgets, a scan frame image, and two included layouts wrapped in their own binding
 * objects. inflate and bind take the same route as a plain view binding, with one extra step per
 * include. For each include, the include's root is found by ID and handed to that layout's bind.
 * Any absent ID ends binding with a NullPointerException naming it.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.CameraSourcePreview;
import at.renrovia.autostrom.widget.GraphicOverlay;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityReportTroubleScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionFlashlight;

  @NonNull
  public final MaterialButtonToggleGroup actionFlashlightToggle;

  /**
   * Held only as a reference; nothing here starts a camera source or connects the preview to the
   * overlay, so the code owning this binding must do that.
   */
  @NonNull
  public final CameraSourcePreview containerCameraSourcePreview;

  @NonNull
  public final GraphicOverlay containerGraphicOverlay;

  @NonNull
  public final ImageView imageScanFrame;

  /**
   * A binding, not a View: the included layout's own views are reached through it.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  @NonNull
  public final ToolbarTransparentBinding toolbar;

  private ActivityReportTroubleScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionFlashlight,
      @NonNull MaterialButtonToggleGroup actionFlashlightToggle,
      @NonNull CameraSourcePreview containerCameraSourcePreview,
      @NonNull GraphicOverlay containerGraphicOverlay, @NonNull ImageView imageScanFrame,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin,
      @NonNull ToolbarTransparentBinding toolbar) {
    this.rootView = rootView;
    this.actionFlashlight = actionFlashlight;
    this.actionFlashlightToggle = actionFlashlightToggle;
    this.containerCameraSourcePreview = containerCameraSourcePreview;
    this.containerGraphicOverlay = containerGraphicOverlay;
    this.imageScanFrame = imageScanFrame;
    this.statusBarMargin = statusBarMargin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportTroubleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportTroubleScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and attachment happens only below, on request.
    View root = inflater.inflate(R.layout.activity_report_trouble_scanner, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportTroubleScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are stored before each lookup, so a break leaves id at the first view not found.
    missingId: {
      id = R.id.action_flashlight;
      MaterialButton actionFlashlight = rootView.findViewById(id);
      if (actionFlashlight == null) {
        break missingId;
      }

      id = R.id.action_flashlight_toggle;
      MaterialButtonToggleGroup actionFlashlightToggle = rootView.findViewById(id);
      if (actionFlashlightToggle == null) {
        break missingId;
      }

      id = R.id.container_camera_source_preview;
      CameraSourcePreview containerCameraSourcePreview = rootView.findViewById(id);
      if (containerCameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.container_graphic_overlay;
      GraphicOverlay containerGraphicOverlay = rootView.findViewById(id);
      if (containerGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.image_scan_frame;
      ImageView imageScanFrame = rootView.findViewById(id);
      if (imageScanFrame == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      // The include's ID is looked up as a plain View and passed to the nested binding's bind,
      // which types the views inside it; only that nested object is kept.
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentBinding binding_toolbar = ToolbarTransparentBinding.bind(toolbar);

      // Reached after all seven lookups, both includes among them, succeed; the cast needs a
      // ConstraintLayout as the layout's top element.
      return new ActivityReportTroubleScannerBinding((ConstraintLayout) rootView,
          actionFlashlight, actionFlashlightToggle, containerCameraSourcePreview,
          containerGraphicOverlay, imageScanFrame, binding_statusBarMargin, binding_toolbar);
    }
    // For example, with no toolbar include, id is R.id.toolbar when the block is left, and the
    // message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
