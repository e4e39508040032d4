package at.renrovia.autostrom.common;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import at.renrovia.autostrom.widget.GraphicOverlay;

import java.io.IOException;

/**
 * Runs the back camera of a scanner screen: its preview shows on the screen, and each preview
 * frame, cut to the part the scan frame covers, goes to the barcode processor.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

  private final Activity activity;
  /**
   * The scan frame's size as a share of the screen's width and height.
   */
  private final float widthRatio;
  private final float heightRatio;

  private Camera camera;
  private BarcodeScanningProcessor frameProcessor;
  private boolean flashlightOn = false;

  private int frameWidth;
  private int frameHeight;
  private int cropLeft;
  private int cropTop;
  private int cropWidth;
  private int cropHeight;

  public CameraSource(Activity activity, GraphicOverlay graphicOverlay, float widthRatio,
      float heightRatio) {
    this.activity = activity;
    this.widthRatio = widthRatio;
    this.heightRatio = heightRatio;
  }

  public void setMachineLearningFrameProcessor(BarcodeScanningProcessor processor) {
    if (frameProcessor != null) {
      frameProcessor.stop();
    }
    frameProcessor = processor;
  }

  /**
   * Opens the back camera and shows its preview on the holder's surface. Does nothing while the
   * camera runs.
   */
  public void start(SurfaceHolder holder) throws IOException {
    if (camera != null) return;

    int cameraId = -1;
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    for (int i = 0; i < Camera.getNumberOfCameras() && cameraId < 0; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        cameraId = i;
      }
    }
    if (cameraId < 0) throw new IOException("No back camera");
    camera = Camera.open(cameraId);

    // The preview turns with the screen; e.g. a sensor mounted at 90° on a phone held upright.
    int screenDegrees = 90 * activity.getWindowManager().getDefaultDisplay().getRotation();
    int displayOrientation = (cameraInfo.orientation - screenDegrees + 360) % 360;
    camera.setDisplayOrientation(displayOrientation);

    Camera.Parameters parameters = camera.getParameters();
    if (flashlightOn) {
      parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }
    camera.setParameters(parameters);

    // A turned preview shows the frame's width along the screen's height.
    boolean turned = displayOrientation % 180 != 0;
    frameWidth = parameters.getPreviewSize().width;
    frameHeight = parameters.getPreviewSize().height;
    cropWidth = cropSize(frameWidth, turned ? heightRatio : widthRatio);
    cropHeight = cropSize(frameHeight, turned ? widthRatio : heightRatio);
    cropLeft = ((frameWidth - cropWidth) / 2) & ~1;
    cropTop = ((frameHeight - cropHeight) / 2) & ~1;

    camera.setPreviewDisplay(holder);
    camera.setPreviewCallback((data, c) -> frameProcessor.process(cropToScanFrame(data), cropWidth, cropHeight));
    camera.startPreview();
  }

  public void stop() {
    if (camera != null) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  public void release() {
    stop();
    if (frameProcessor != null) {
      frameProcessor.stop();
    }
  }

  public boolean isFlashlightOn() {
    return flashlightOn;
  }

  public void toggleFlashLight(boolean on) {
    flashlightOn = on;
    if (camera != null) {
      Camera.Parameters parameters = camera.getParameters();
      parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
      camera.setParameters(parameters);
    }
  }

  /**
   * An even share of size; the whole size when the ratio is no share.
   */
  private static int cropSize(int size, float ratio) {
    return ratio > 0 && ratio < 1 ? ((int) (size * ratio)) & ~1 : size;
  }

  /**
   * Cuts the centre of an NV21 frame: its rows of brightness, then its rows of colour pairs.
   */
  private byte[] cropToScanFrame(byte[] frame) {
    byte[] cropped = new byte[cropWidth * cropHeight * 3 / 2];
    for (int row = 0; row < cropHeight; row++) {
      System.arraycopy(frame, (cropTop + row) * frameWidth + cropLeft, cropped, row * cropWidth, cropWidth);
    }
    int colourStart = frameWidth * frameHeight;
    for (int row = 0; row < cropHeight / 2; row++) {
      System.arraycopy(frame, colourStart + (cropTop / 2 + row) * frameWidth + cropLeft,
          cropped, cropWidth * cropHeight + row * cropWidth, cropWidth);
    }
    return cropped;
  }
}
