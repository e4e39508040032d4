package at.renrovia.autostrom.common;

import android.util.Log;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.io.IOException;
import java.util.List;

/**
 * Reads the barcodes of camera frames and hands them to the listener. A frame that arrives while
 * the previous one is still read is dropped.
 */
public class BarcodeScanningProcessor {

  private final FirebaseVisionBarcodeDetector detector =
      FirebaseVision.getInstance().getVisionBarcodeDetector();
  private final BarcodeResultListener listener;

  private boolean processing = false;

  public BarcodeScanningProcessor(BarcodeResultListener listener) {
    this.listener = listener;
  }

  /**
   * @param frame the frame in the camera's NV21 format
   */
  public void process(byte[] frame, int width, int height) {
    if (processing) return;
    processing = true;

    FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
        .setWidth(width)
        .setHeight(height)
        .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
        .build();
    detector.detectInImage(FirebaseVisionImage.fromByteArray(frame, metadata))
        .addOnSuccessListener(barcodes -> {
          processing = false;
          listener.onSuccess(barcodes);
        })
        .addOnFailureListener(e -> {
          processing = false;
          listener.onFailure(e);
        });
  }

  public void stop() {
    try {
      detector.close();
    } catch (IOException e) {
      Log.e("BarcodeScanningProcessor", "Unable to close the barcode detector.", e);
    }
  }

  public interface BarcodeResultListener {
    void onSuccess(List<FirebaseVisionBarcode> barcodes);

    void onFailure(Exception e);
  }
}
