/*
 * Wraps a SurfaceView that fills the view, and starts a CameraSource on its holder only when a
 * start was requested and the surface exists. start sets the request and the surface callback sets
 * availability. Both then try startIfReady, so the camera starts from whichever call comes second.
 */
package at.renrovia.autostrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import at.renrovia.autostrom.common.CameraSource;

import java.io.IOException;

/**
 * Shows the preview of a camera source. The camera starts once the screen asked for it and the
 * preview surface exists, whichever comes last.
 */
public class CameraSourcePreview extends ViewGroup {

  private final SurfaceView surfaceView;
  private CameraSource cameraSource;
  private boolean startRequested = false;
  private boolean surfaceAvailable = false;

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(new SurfaceCallback());
    addView(surfaceView);
  }

  /**
   * If the surface already exists, the camera starts here and an IOException reaches the caller.
   * Otherwise the start waits for surfaceCreated, where a failure is only logged.
   */
  public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
    this.cameraSource = cameraSource;
    startRequested = true;
    startIfReady();
  }

  public void stop() {
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  public void release() {
    if (cameraSource != null) {
      cameraSource.release();
      // After release, stop and release do nothing until start hands over a new source.
      cameraSource = null;
    }
  }

  private void startIfReady() throws IOException {
    if (startRequested && surfaceAvailable) {
      cameraSource.start(surfaceView.getHolder());
      // Cleared after starting, so a surface that is created again does not restart the camera
      // unless start is called anew.
      startRequested = false;
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The surface takes the full size of this view, measured from its own top-left corner.
    surfaceView.layout(0, 0, right - left, bottom - top);
  }

  private class SurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      surfaceAvailable = true;
      try {
        startIfReady();
      } catch (IOException e) {
        Log.e("CameraSourcePreview", "Could not start camera source.", e);
      }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      surfaceAvailable = false;
    }
  }
}
