/*
 * Binds the views of the fragment_charging_scanner layout. These include a CameraSourcePreview and
 * a GraphicOverlay from the app's widget package, flashlight controls, a scan frame image and a
 * progress bar. inflate builds the layout and calls bind. bind finds each required id under the
 * root and wraps the offline banner and status bar margin views in their own bindings. It then
 * either returns an instance or throws, naming the first missing id.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.CameraSourcePreview;
import at.renrovia.autostrom.widget.GraphicOverlay;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentChargingScannerBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts it to ConstraintLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionFlashlight;

  /**
   * The flashlight button and the toggle group each have their own id and field, and both are
   * required.
   */
  @NonNull
  public final MaterialButtonToggleGroup actionFlashlightToggle;

  @NonNull
  public final ImageView actionHelp;

  /**
   * bind assigns the found views to these app widget classes, so the layout must declare views of
   * these types or their subclasses, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CameraSourcePreview containerCameraSourcePreview;

  @NonNull
  public final GraphicOverlay containerGraphicOverlay;

  @NonNull
  public final IncludeOfflineBannerBinding containerOfflineBanner;

  @NonNull
  public final ImageView imageScanFrame;

  @NonNull
  public final ProgressBar progressStopCharging;

  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  /**
   * The constructor is private, so only bind creates instances, and only after all nine lookups
   * returned non-null.
   */
  private FragmentChargingScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionFlashlight,
      @NonNull MaterialButtonToggleGroup actionFlashlightToggle, @NonNull ImageView actionHelp,
      @NonNull CameraSourcePreview containerCameraSourcePreview,
      @NonNull GraphicOverlay containerGraphicOverlay,
      @NonNull IncludeOfflineBannerBinding containerOfflineBanner,
      @NonNull ImageView imageScanFrame, @NonNull ProgressBar progressStopCharging,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin) {
    this.rootView = rootView;
    this.actionFlashlight = actionFlashlight;
    this.actionFlashlightToggle = actionFlashlightToggle;
    this.actionHelp = actionHelp;
    this.containerCameraSourcePreview = containerCameraSourcePreview;
    this.containerGraphicOverlay = containerGraphicOverlay;
    this.containerOfflineBanner = containerOfflineBanner;
    this.imageScanFrame = imageScanFrame;
    this.progressStopCharging = progressStopCharging;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, with parent used only for
    // LayoutParams. Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_charging_scanner, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingScannerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each required view is looked up in a fixed order, and the first null ends the block with id
    // still set to that view's id.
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

      id = R.id.action_help;
      ImageView actionHelp = rootView.findViewById(id);
      if (actionHelp == null) {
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

      id = R.id.container_offline_banner;
      // The included banner is found as a plain View and wrapped in its own binding right after
      // its null check.
      View containerOfflineBanner = rootView.findViewById(id);
      if (containerOfflineBanner == null) {
        break missingId;
      }
      IncludeOfflineBannerBinding binding_containerOfflineBanner = IncludeOfflineBannerBinding.bind(containerOfflineBanner);

      id = R.id.image_scan_frame;
      ImageView imageScanFrame = rootView.findViewById(id);
      if (imageScanFrame == null) {
        break missingId;
      }

      id = R.id.progress_stop_charging;
      ProgressBar progressStopCharging = rootView.findViewById(id);
      if (progressStopCharging == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      // The cast to ConstraintLayout runs only after every lookup has succeeded.
      return new FragmentChargingScannerBinding((ConstraintLayout) rootView, actionFlashlight,
          actionFlashlightToggle, actionHelp, containerCameraSourcePreview,
          containerGraphicOverlay, binding_containerOfflineBanner, imageScanFrame,
          progressStopCharging, binding_statusBarMargin);
    }
    // id still holds the value set just before the failing lookup. So if the layout lacked
    // status_bar_margin, that resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
