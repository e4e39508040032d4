/*
 * Shows a full-screen camera preview that reads QR codes for a trouble report and passes the first
 * detection to the presenter. onCreate sets the layout, binds views, lets the window draw under
 * the status bar, builds the camera source from the scan frame's size relative to the screen and
 * starts it; onResume attaches the presenter and starts the camera again, and onPause stops the
 * preview and detaches it. A non-empty detection sets barcodeReceived, vibrates, stops the preview
 * and hands the codes to the presenter. Presenter callbacks for errors restart the camera, which
 * clears barcodeReceived.
 */
package at.renrovia.autostrom.feature.charging.report_troubles.scanner;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.BarcodeScanningProcessor;
import at.renrovia.autostrom.common.CameraSource;
import at.renrovia.autostrom.widget.CameraSourcePreview;
import at.renrovia.autostrom.widget.GraphicOverlay;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.melvitra.support.application.CoreActivity;

import java.util.List;

public class ReportTroubleScannerActivity extends CoreActivity implements ReportTroubleScannerContract.View, BarcodeScanningProcessor.BarcodeResultListener, MaterialButtonToggleGroup.OnButtonCheckedListener {

    public static final int REPORT_TROUBLE_SCANNER_REQUEST_CODE = 1584;
    /**
     * Bundle key under which the presenter returns the scanned EVSE id as the activity result.
     */
    public static final String KEY_CHARGING_STATION_NUMBER = "key_chargingStationNumber";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container_graphic_overlay)
    GraphicOverlay graphicOverlay;
    @BindView(R.id.container_camera_source_preview)
    CameraSourcePreview preview;
    @BindView(R.id.status_bar_margin)
    View statusBarMargin;
    @BindView(R.id.image_scan_frame)
    ImageView scanFrameImage;
    @BindView(R.id.action_flashlight_toggle)
    MaterialButtonToggleGroup flashlightToggleGroup;

    /**
     * The navigator is fetched from the application object when the activity instance is
     * constructed.
     */
    private final ReportTroubleScannerContract.Presenter presenter = new ReportTroubleScannerPresenter(ETFMobilityApplication.get().navigator());

    /**
     * Null before onCreate builds it and again after a failed start, in which case
     * startCameraSource does nothing.
     */
    private CameraSource cameraSource = null;
    /**
     * Set by the first non-empty detection so later frames are ignored; each camera start resets
     * it.
     */
    private boolean barcodeReceived = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_trouble_scanner);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because both steps read bound views, including the scan
        // frame image used for the camera ratios.
        setupScreenProperties();
        createCameraSource();
        setupToolbar();
    }

    private void setupToolbar() {
        // An empty title leaves only the up arrow on the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    private void setupScreenProperties() {

        final android.view.Window window = getWindow();
        // From Android 11 the insets controller hides the status bar and lets a swipe show it
        // briefly; older versions lay the window out past the screen limits instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            final WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // The spacer view takes the status bar height so toolbar content sits below it; a null
        // height leaves the layout value as it is.
        final Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();
        if (statusBarHeight != null) {
            statusBarMargin.getLayoutParams().height = statusBarHeight;
        }
    }

    private void createCameraSource() {

        if (cameraSource == null) {
            final Display display = getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);

            int imageWidth = scanFrameImage.getDrawable().getIntrinsicWidth();
            int imageHeight = scanFrameImage.getDrawable().getIntrinsicHeight();

            // Ratios of the frame drawable to the screen, e.g. a 600 by 600 drawable on a 1080 by
            // 1920 screen gives 0.556 and 0.3125.
            float ratioWidth = (float) imageWidth / screenSize.x;
            float ratioHeight = (float) imageHeight / screenSize.y;

            cameraSource = new CameraSource(this, graphicOverlay, ratioWidth, ratioHeight);
        }

        BarcodeScanningProcessor processor = new BarcodeScanningProcessor(this);
        cameraSource.setMachineLearningFrameProcessor(processor);
        startCameraSource();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
        startCameraSource();
    }

    private void startCameraSource() {

        if (cameraSource != null) {
            try {
                barcodeReceived = false;
                preview.start(cameraSource, graphicOverlay);
                // After 500 ms the toggle is set to match a flashlight that is already on, and
                // only then is the listener added, so that sync does not call toggleFlashLight.
                new Handler().postDelayed(() -> {
                    if(cameraSource.isFlashlightOn()) {
                        flashlightToggleGroup.check(R.id.action_flashlight);
                    }
                    flashlightToggleGroup.addOnButtonCheckedListener(this);
                }, 500);
            } catch (Exception e) {
                Log.e("Constraints", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onPause() {
        // The preview stops before the presenter is detached, so no new frames are processed while
        // paused.
        preview.stop();
        presenter.dropView();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
    }

    @Override
    public void onButtonChecked(final MaterialButtonToggleGroup group, final int checkedId,final boolean isChecked) {

        // Only the flashlight button switches the torch, and its checked state gives on or off.
        if(checkedId == R.id.action_flashlight) {
            cameraSource.toggleFlashLight(isChecked);
        }
    }

    @Override
    public void onSuccess(final List<FirebaseVisionBarcode> barcodes) {

        // Empty lists keep scanning; the gate stops later frames from submitting again after the
        // first hit.
        if(!barcodes.isEmpty() && !barcodeReceived) {
            barcodeReceived = true;

            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if(vibrator != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // 300 ms at amplitude 255, the highest value.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, 255));
                } else {
                    vibrator.vibrate(300);
                }
            }
            // The preview stops before the presenter decides, and each error path of the presenter
            // restarts it.
            preview.stop();
            presenter.processBarcodes(barcodes);
        }
    }

    @Override
    public void onFailure(Exception e) {
        showBarcodeScanningError();
    }

    @Override
    public void showMultipleBarcodesScanned() {
        Toast.makeText(this, R.string.charging_multiple_qr_codes_error, Toast.LENGTH_SHORT).show();
        startCameraSource();
    }

    @Override
    public void showBarcodeScanningError() {
        Toast.makeText(this, R.string.charging_scan_error, Toast.LENGTH_SHORT).show();
        startCameraSource();
    }

    @Override
    public void showInvalidEvseId() {
        // The dialog cannot be dismissed except by its button, which is the only path back to
        // scanning after an invalid id.
        new MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.charging_dialog_title_invalid_evse_id)
                .setMessage(R.string.charging_dialog_message_invalid_evse_id)
                .setPositiveButton(R.string.charging_dialog_positive_invalid_evse_id, ((dialog, which) -> {
                    startCameraSource();
                }))
                .show();
    }

    @Override
    public void resumeCamera() {
        startCameraSource();
    }
}
