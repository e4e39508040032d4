/*
 * Binds the activity's title TextView and Toolbar fields to views found by id, and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Unbind works once; a second call throws IllegalStateException.
 */
package at.renrovia.autostrom.feature.charging.instructions;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChargingInstructionsActivity_ViewBinding implements Unbinder {
  private ChargingInstructionsActivity target;

  public ChargingInstructionsActivity_ViewBinding(ChargingInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargingInstructionsActivity_ViewBinding(ChargingInstructionsActivity target, View source) {
    this.target = target;

    target.titleOut = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'titleOut'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChargingInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleOut = null;
    target.toolbar = null;
  }
}
