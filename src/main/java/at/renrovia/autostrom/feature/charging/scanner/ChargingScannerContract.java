/*
 * Couples the charging QR scanner screen with its logic: the view passes scan results and button
 * actions to the presenter, and the presenter answers through view callbacks. Those callbacks show
 * errors, progress or the banner, close the screen, or restart the camera.
 */
package at.renrovia.autostrom.feature.charging.scanner;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ChargingScannerContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * @param scanToStartCharging true if the scanner should scan a barcode to start the charging process, otherwise false
         */
        void initScanner(boolean scanToStartCharging);

        void openTroubleReport();

        void openInfoAndHelp();

        void openManualInput();

        /**
         * Takes every barcode found in one camera frame; the presenter rejects a list with more
         * than one entry.
         */
        void processBarcodes(List<FirebaseVisionBarcode> barcodes);

    }

    interface View extends BaseView<Presenter> {

        void showMultipleBarcodesScanned();

        void showBarcodeScanningError();

        void resumeCamera();

        void stopChargingFailed();

        void showProgress(boolean show);

        void showInvalidEvseId();

        void stoppedCharging();

        void showBanner(boolean show);
    }
}
