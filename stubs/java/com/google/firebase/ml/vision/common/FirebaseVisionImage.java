package com.google.firebase.ml.vision.common;

// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision, not served): one
// camera frame handed to a detector.
public class FirebaseVisionImage {

  private final byte[] data;
  private final FirebaseVisionImageMetadata metadata;

  private FirebaseVisionImage(byte[] data, FirebaseVisionImageMetadata metadata) {
    this.data = data;
    this.metadata = metadata;
  }

  /**
   * @param data the frame in NV21 (the camera's preview format): its first width x height bytes
   *             are the brightness of each pixel
   */
  public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata metadata) {
    return new FirebaseVisionImage(data, metadata);
  }

  public byte[] getData() {
    return data;
  }

  public FirebaseVisionImageMetadata getMetadata() {
    return metadata;
  }
}
