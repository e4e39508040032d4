/*
 * Fills the fragment's annotated view fields from the inflated layout and sends clicks on the help
 * button to onClickedHelp; unbind undoes both. The constructor needs the inflated view as source,
 * and unbind can run only once.
 */
package at.renrovia.autostrom.feature.charging.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.CameraSourcePreview;
import at.renrovia.autostrom.widget.GraphicOverlay;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class ChargingScannerFragment_ViewBinding implements Unbinder {
    private ChargingScannerFragment target;

    /**
     * Kept so that unbind can remove the click listener from the help button.
     */
    private View view7f09005c;

    public ChargingScannerFragment_ViewBinding(final ChargingScannerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.preview = Utils.findRequiredViewAsType(source, R.id.container_camera_source_preview, "field 'preview'", CameraSourcePreview.class);
        target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.container_graphic_overlay, "field 'graphicOverlay'", GraphicOverlay.class);
        target.scanFrameImage = Utils.findRequiredViewAsType(source, R.id.image_scan_frame, "field 'scanFrameImage'", ImageView.class);
        target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
        target.flashlightToggleGroup = Utils.findRequiredViewAsType(source, R.id.action_flashlight_toggle, "field 'flashlightToggleGroup'", MaterialButtonToggleGroup.class);
        target.progressStopCharging = Utils.findRequiredViewAsType(source, R.id.progress_stop_charging, "field 'progressStopCharging'", ProgressBar.class);
        target.offlineBannerContainer = Utils.findRequiredView(source, R.id.container_offline_banner, "field 'offlineBannerContainer'");
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
        target.bannerText = Utils.findRequiredViewAsType(source, R.id.out_offline_banner_text, "field 'bannerText'", TextView.class);
        view7f09005c = Utils.findRequiredView(source, R.id.action_help, "method 'onClickedHelp'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled.
        view7f09005c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickedHelp();
            }
        });
    }

    @Override
    public void unbind() {
        ChargingScannerFragment target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding on to views of a layout that is
        // gone.
        target.preview = null;
        target.graphicOverlay = null;
        target.scanFrameImage = null;
        target.statusBarMargin = null;
        target.flashlightToggleGroup = null;
        target.progressStopCharging = null;
        target.offlineBannerContainer = null;
        target.bannerImage = null;
        target.bannerText = null;

        view7f09005c.setOnClickListener(null);
        view7f09005c = null;
    }
}
