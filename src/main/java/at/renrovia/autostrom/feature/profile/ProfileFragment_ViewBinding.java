/*
 * Finds the favorites, help and accident report actions in the inflated layout. Each is wired to
 * the matching fragment click handler through a debouncing listener, on top of the bindings set up
 * by the base class. The views are kept in fields so unbind can remove the listeners and release
 * the references.
 */
package at.renrovia.autostrom.feature.profile;

import android.view.View;

import at.renrovia.autostrom.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding extends BaseProfileFragment_ViewBinding {
  private ProfileFragment target;

  private View view7f090057;

  private View view7f09005c;

  private View view7f090093;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.action_favorites, "method 'onClickedFavorites'");
    view7f090057 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_help, "method 'onClickedHelp'");
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_report_troubles, "method 'onClickedReportAccident'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedReportAccident();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice is an error; target is nulled first so a second call hits this check.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;

    // The base bindings are released after this class's own listeners.
    super.unbind();
  }
}
