package com.google.firebase.ml.vision.common;

// Stand-in for Firebase ML Kit vision (com.google.firebase:firebase-ml-vision, not served): the
// size and format of a camera frame.
public class FirebaseVisionImageMetadata {

  public static final int IMAGE_FORMAT_NV21 = 17;

  private final int width;
  private final int height;
  private final int format;

  private FirebaseVisionImageMetadata(int width, int height, int format) {
    this.width = width;
    this.height = height;
    this.format = format;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getFormat() {
    return format;
  }

  /**
   * This stub keeps no rotation, while Firebase ML Kit's builder also has setRotation and its
   * metadata reports getRotation.
   */
  public static class Builder {
    private int width;
    private int height;
    private int format = IMAGE_FORMAT_NV21;

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    public Builder setFormat(int format) {
      this.format = format;
      return this;
    }

    public FirebaseVisionImageMetadata build() {
      return new FirebaseVisionImageMetadata(width, height, format);
    }
  }
}
