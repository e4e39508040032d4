/*
 * Declares the scanner screen's contract: the presenter receives detected barcodes, and the view
 * reports a multiple-code error, a scan error or an invalid id, or restarts the camera.
 */
package at.renrovia.autostrom.feature.charging.report_troubles.scanner;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

interface ReportTroubleScannerContract {

    interface View extends BaseView<Presenter> {
        void showMultipleBarcodesScanned();
        void showBarcodeScanningError();
        void showInvalidEvseId();
        void resumeCamera();
    }

    interface Presenter extends BasePresenter<View> {
        void processBarcodes(List<FirebaseVisionBarcode> barcodes);
    }
}
