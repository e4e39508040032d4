/*
 * Runs the camera scanner screen for either starting or stopping a charge: it builds a camera
 * source whose frames go to a barcode processor, and this fragment receives the results as that
 * processor's listener. The first non-empty result stops the preview and goes to the presenter,
 * which answers through the view methods below; most of them either show a message and restart the
 * camera or leave the screen. The mode comes from the arguments bundle and is also pushed into the
 * presenter by newInstance. The presenter is attached in onResume and detached in onPause, and the
 * preview is started from both onCreateView and onResume.
 */
package at.renrovia.autostrom.feature.charging.scanner;

import android.content.Context;
import android.graphics.Point;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.BarcodeScanningProcessor;
import at.renrovia.autostrom.common.CameraSource;
import at.renrovia.autostrom.common.MatomoUtils;
import at.renrovia.autostrom.widget.CameraSourcePreview;
import at.renrovia.autostrom.widget.GraphicOverlay;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.melvitra.support.connectivity.Connectivity;

import java.util.List;

public class ChargingScannerFragment extends Fragment implements BarcodeScanningProcessor.BarcodeResultListener, ChargingScannerContract.View, MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * Bundle key for the mode flag; newInstance writes it and onCreateView reads it back.
     */
    private static final String KEY_SCAN_SHOULD_START_CHARGING = "key_scan_should_start_charging";

    @BindView(R.id.container_camera_source_preview)
    protected CameraSourcePreview preview;
    @BindView(R.id.container_graphic_overlay)
    protected GraphicOverlay graphicOverlay;
    @BindView(R.id.image_scan_frame)
    protected ImageView scanFrameImage;
    @BindView(R.id.status_bar_margin)
    protected View statusBarMargin;
    @BindView(R.id.action_flashlight_toggle)
    protected MaterialButtonToggleGroup flashlightToggleGroup;
    @BindView(R.id.progress_stop_charging)
    protected ProgressBar progressStopCharging;
    @BindView(R.id.container_offline_banner)
    protected View offlineBannerContainer;
    @BindView(R.id.image_banner)
    protected ImageView bannerImage;
    @BindView(R.id.out_offline_banner_text)
    protected TextView bannerText;

    /**
     * Created along with the fragment, so newInstance can set the mode on it before any view
     * exists; the navigator and preference storage come from the application singleton.
     */
    private final ChargingScannerContract.Presenter presenter = new ChargingScannerPresenter(ETFMobilityApplication.get().navigator(),
            ETFMobilityApplication.get().preferenceStorage());

    private CameraSource cameraSource = null;
    /**
     * Set by the first accepted scan result and reset by each camera start, so frames that arrive
     * before the preview has stopped are ignored.
     */
    private boolean barcodeReceived = false;

    /**
     * Here it only picks the analytics screen name; the presenter keeps its own copy of the mode.
     */
    private boolean scanShouldStartCharging = true;

    /**
     * Builds the fragment for either mode; the flag goes both into the arguments and straight into
     * the presenter through initScanner.
     */
    public static ChargingScannerFragment newInstance(final boolean scanToStartCharging) {
        final ChargingScannerFragment fragment = new ChargingScannerFragment();
        final Bundle argument = new Bundle();
        argument.putBoolean(KEY_SCAN_SHOULD_START_CHARGING, scanToStartCharging);
        fragment.setArguments(argument);
        fragment.presenter.initScanner(scanToStartCharging);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charging_scanner, container, false);
        // Binding has to come first, because setupScreenProperties and createCameraSource read the
        // bound statusBarMargin, scanFrameImage and graphicOverlay.
        ButterKnife.bind(this, view);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key keeps start mode.
            scanShouldStartCharging = arguments.getBoolean(KEY_SCAN_SHOULD_START_CHARGING, true);
        }

        setupScreenProperties();

        createCameraSource();
        return view;
    }

    /**
     * setup status bar properties
     */
    private void setupScreenProperties() {
        if (getActivity() == null) return;

        Window window = getActivity().getWindow();
        // On API level R and above, the window stops fitting system windows and hides the status
        // bar, which a swipe brings back for a moment; older levels get the no-limits layout flag,
        // so content can extend under the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // enable allowing for showing content under status bar
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // now elements on this screen need to use the system window paddings to shift content visible below status bar and on top of navigation bar
        Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();
        // A null height leaves the spacer at the height its layout gives it.
        if (statusBarHeight != null) {
            // set margin programmatically
            statusBarMargin.getLayoutParams().height = statusBarHeight;
        }
    }

    /**
     * Builds the camera source only if there is none yet. It then hands the source a new barcode
     * processor that reports to this fragment and starts the preview.
     */
    private void createCameraSource() {
        if (cameraSource == null) {
            if (getActivity() == null) {
                Log.e("Constraints", "Couldn't create camera source");
                return;
            }
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Ratios of the scan frame drawable's intrinsic size to the display size: for example,
            // a 540-pixel-wide frame on a 1080-pixel-wide display gives 0.5.
            float widthRatio = (float) (scanFrameImage.getDrawable().getIntrinsicWidth()) / size.x;
            float heightRatio = (float) (scanFrameImage.getDrawable().getIntrinsicHeight()) / size.y;
            cameraSource = new CameraSource(getActivity(), graphicOverlay, widthRatio, heightRatio);
        }

        BarcodeScanningProcessor barcodeScanner = new BarcodeScanningProcessor(this);
        cameraSource.setMachineLearningFrameProcessor(barcodeScanner);

        startCameraSource();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.takeView(this);

        // The preview starts again on every resume, for example after returning from the
        // instructions screen.
        startCameraSource();
    }

    /**
     * Restarts scanning: it clears barcodeReceived so the next result is accepted, starts the
     * preview, and half a second later syncs the flashlight toggle.
     */
    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                barcodeReceived = false;
                preview.start(cameraSource, graphicOverlay);
                // The toggle is checked before this fragment becomes its listener, so syncing it
                // to a lit flashlight does not call toggleFlashLight a second time.
                new Handler().postDelayed(() -> {
                    if (cameraSource.isFlashlightOn()) {
                        flashlightToggleGroup.check(R.id.action_flashlight);
                    }
                    flashlightToggleGroup.addOnButtonCheckedListener(ChargingScannerFragment.this);
                }, 500);
            } catch (Exception e) {
                Log.e("Constraints", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MatomoUtils.Screens screen;

        // The tracked screen name follows the mode.
        if (scanShouldStartCharging) {
            screen = MatomoUtils.Screens.CHARGING_START_QR;
        } else {
            screen = MatomoUtils.Screens.CHARGING_STOP_QR;
        }
        MatomoUtils.INSTANCE.trackScreen(screen);
    }

    @Override
    public void onPause() {
        // A connectivity receiver is registered only when showBanner made the banner visible, so
        // the visibility tells whether there is a receiver to unregister.
        if (offlineBannerContainer.getVisibility() == View.VISIBLE) {
            ETFMobilityApplication.get().connectivity().unRegisterConnectivityChangedReceiver(getContext(), "Constraints");
        }
        preview.stop();
        // Once the view is dropped, presenter callbacks that finish while the screen is paused
        // return without touching it.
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

    @OnClick(R.id.action_help)
    void onClickedHelp() {
        // The preview stops before the instructions open; onResume starts it again on return.
        preview.stop();
        presenter.openInfoAndHelp();
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only the flashlight button is handled, and its checked state is the state the flashlight
        // is switched to.
        if (checkedId == R.id.action_flashlight) {
            cameraSource.toggleFlashLight(isChecked);
        }
    }

    @Override
    public void onSuccess(List<FirebaseVisionBarcode> barcodes) {
        if (getActivity() == null || getContext() == null) return;
        if (!barcodes.isEmpty() && !barcodeReceived) {
            barcodeReceived = true;

            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 255 is the highest amplitude VibrationEffect accepts; older API levels use
                    // the plain duration call.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, 255));
                } else {
                    vibrator.vibrate(300);
                }
            }

            preview.stop();
            presenter.processBarcodes(barcodes);
        }
    }

    @Override
    public void onFailure(Exception e) {
        showBarcodeScanningError();
    }

    // region view implementation
    @Override
    public void showMultipleBarcodesScanned() {
        // Each error message is followed by a camera restart, because the preview was stopped when
        // the barcode was accepted.
        Toast.makeText(getContext(), R.string.charging_multiple_qr_codes_error, Toast.LENGTH_SHORT).show();
        startCameraSource();
    }

    @Override
    public void showBarcodeScanningError() {
        Toast.makeText(getContext(), R.string.charging_scan_error, Toast.LENGTH_SHORT).show();
        startCameraSource();
    }

    @Override
    public void resumeCamera() {
        startCameraSource();
    }

    @Override
    public void stopChargingFailed() {
        // Shows only a message; the presenter calls resumeCamera just before this.
        Toast.makeText(getContext(), R.string.charging_scan_error_stop_charging, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        progressStopCharging.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInvalidEvseId() {
        if (getContext() == null) return;

        // The dialog can't be cancelled, so its positive button, which restarts the camera, is the
        // only way out; without it the preview would stay stopped.
        new MaterialAlertDialogBuilder(getContext())
                .setCancelable(false)
                .setTitle(R.string.charging_dialog_title_invalid_evse_id)
                .setMessage(R.string.charging_dialog_message_invalid_evse_id)
                .setPositiveButton(R.string.charging_dialog_positive_invalid_evse_id, (dialog, which) -> startCameraSource())
                .show();
    }

    @Override
    public void stoppedCharging() {
        Toast.makeText(getContext(), getString(R.string.charging_stopped_message), Toast.LENGTH_SHORT).show();
        // After the message, the screen is left through the navigator.
        ETFMobilityApplication.get().navigator().backPressed();
    }

    @Override
    public void showBanner(boolean show) {
        // Showing the banner also registers a connectivity receiver that switches its content when
        // the connection is lost or restored; onPause unregisters it while the banner is visible.
        offlineBannerContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            ETFMobilityApplication.get().connectivity().registerConnectivityChangedReceiver(getContext(), "Constraints", new Connectivity.OnConnectivityChanged() {
                @Override
                public void onConnectionRestored(NetworkInfo.State state) {
                    updateBanner(false);
                }

                @Override
                public void onConnectionLost(NetworkInfo.State state) {
                    updateBanner(true);
                }
            });

            // Sets the first content from the current connectivity state instead of waiting for a
            // change callback.
            updateBanner(ETFMobilityApplication.get().connectivity().isOffline());
        }
    }

    private void updateBanner(boolean isOffline) {
        // When offline, the banner shows the no-wifi icon and the offline text; otherwise it shows
        // the no-location icon and text.
        bannerImage.setImageDrawable(getResources().getDrawable(isOffline ? R.drawable.icon_no_wifi : R.drawable.icon_keine_standortdaten));
        bannerText.setText(getString(isOffline ? R.string.offline_banner_text : R.string.no_location_banner_text));
    }

    // endregion
}
