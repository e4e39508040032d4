/*
 * Looks up the scanner activity's required views and assigns them to its fields, and unbind clears
 * those fields again. Each lookup throws if the id is missing, naming the field in the message.
 */
package at.renrovia.autostrom.feature.charging.report_troubles.scanner;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.CameraSourcePreview;
import at.renrovia.autostrom.widget.GraphicOverlay;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class ReportTroubleScannerActivity_ViewBinding implements Unbinder {
  private ReportTroubleScannerActivity target;

  public ReportTroubleScannerActivity_ViewBinding(ReportTroubleScannerActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportTroubleScannerActivity_ViewBinding(ReportTroubleScannerActivity target,
      View source) {
    this.target = target;

    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.container_graphic_overlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.container_camera_source_preview, "field 'preview'", CameraSourcePreview.class);
    target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scanFrameImage = Utils.findRequiredViewAsType(source, R.id.image_scan_frame, "field 'scanFrameImage'", ImageView.class);
    target.flashlightToggleGroup = Utils.findRequiredViewAsType(source, R.id.action_flashlight_toggle, "field 'flashlightToggleGroup'", MaterialButtonToggleGroup.class);
  }

  @Override
  public void unbind() {
    ReportTroubleScannerActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so unbinding only drops the view references.
    target.graphicOverlay = null;
    target.preview = null;
    target.statusBarMargin = null;
    target.toolbar = null;
    target.scanFrameImage = null;
    target.flashlightToggleGroup = null;
  }
}
