package com.google.firebase.ml.vision;

// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision, not served): hands
// out the barcode detector, which reads QR codes with ZXing.

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;

public class FirebaseVision {

  private static FirebaseVision instance;

  private FirebaseVision() {
  }

  public static synchronized FirebaseVision getInstance() {
    if (instance == null) {
      instance = new FirebaseVision();
    }
    return instance;
  }

  public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
    return new FirebaseVisionBarcodeDetector();
  }
}
