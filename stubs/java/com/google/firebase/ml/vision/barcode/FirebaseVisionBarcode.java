package com.google.firebase.ml.vision.barcode;

// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision, not served): one
// barcode read from a frame.
public class FirebaseVisionBarcode {

  private final String rawValue;

  public FirebaseVisionBarcode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return rawValue;
  }
}
