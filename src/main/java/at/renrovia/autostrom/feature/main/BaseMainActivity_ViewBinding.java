/*
 * Looks up the bottom navigation and the system navigation bar spacer in a root view and puts them
 * into a BaseMainActivity's fields. Without a given root, it uses the window's decor view. unbind
 * clears both fields and the target, and a second call throws IllegalStateException.
 */
package at.renrovia.autostrom.feature.main;

import android.view.View;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BaseMainActivity_ViewBinding implements Unbinder {
  private BaseMainActivity target;

  public BaseMainActivity_ViewBinding(BaseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMainActivity_ViewBinding(BaseMainActivity target, View source) {
    this.target = target;

    // Both ids must be present in the root; the description string names the field in the error.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.systemNavigationBarMargin = Utils.findRequiredView(source, R.id.system_navigation_bar_margin, "field 'systemNavigationBarMargin'");
  }

  @Override
  public void unbind() {
    BaseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.systemNavigationBarMargin = null;
  }
}
