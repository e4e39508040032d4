package at.renrovia.autostrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the camera preview of a scanner screen. It draws nothing of its own; the scan
 * frame is an image of the layout.
 */
public class GraphicOverlay extends View {

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
