package com.google.firebase.ml.vision.barcode;

// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision, not served): reads
// the QR codes of a frame with ZXing on a background thread.

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseVisionBarcodeDetector implements Closeable {

  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public FirebaseVisionBarcodeDetector() {
  }

  /**
   * The task's listeners run on the main thread; a frame without a QR code gives an empty list.
   */
  public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
    return Tasks.call(executor, () -> {
      FirebaseVisionImageMetadata metadata = image.getMetadata();
      PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getData(),
          metadata.getWidth(), metadata.getHeight(), 0, 0, metadata.getWidth(), metadata.getHeight(), false);
      List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
      try {
        for (Result result : new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))) {
          barcodes.add(new FirebaseVisionBarcode(result.getText()));
        }
      } catch (NotFoundException e) {
        // no QR code in this frame
      }
      return barcodes;
    });
  }

  @Override
  public void close() throws IOException {
    executor.shutdown();
  }
}
