/*
 * Wires NewsDetailActivity's annotated fields and click handlers to the inflated layout. The
 * constructors look up each view by id and assign it straight into the activity's fields, then
 * attach debounced listeners that forward taps to onClickedBack and onReadArticleClicked; unbind
 * reverses all of it. Because of that direct assignment, the activity's bound fields and click
 * methods must not be private.
 */
package at.renrovia.autostrom.feature.info.news.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View view7f090080;

  private View view7f09008a;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // This form searches the activity's whole decor view, so it works only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so
    // renaming a layout id without updating the annotation stops the screen from starting.
    target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
    target.systemNavigationBarMargin = Utils.findRequiredView(source, R.id.system_navigation_bar_margin, "field 'systemNavigationBarMargin'");
    target.newsDetailProgress = Utils.findRequiredViewAsType(source, R.id.progress_news_detail, "field 'newsDetailProgress'", ProgressBar.class);
    target.newsTitleOut = Utils.findRequiredViewAsType(source, R.id.out_news_title, "field 'newsTitleOut'", TextView.class);
    target.newsDateOut = Utils.findRequiredViewAsType(source, R.id.out_news_date, "field 'newsDateOut'", TextView.class);
    target.newsMessageOut = Utils.findRequiredViewAsType(source, R.id.out_news_message, "field 'newsMessageOut'", TextView.class);
    target.sourceOut = Utils.findRequiredViewAsType(source, R.id.out_source, "field 'sourceOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_news_detail_back, "method 'onClickedBack'");
    // The clicked view is kept so unbind can remove its listener later.
    view7f090080 = view;
    // DebouncingOnClickListener drops taps that follow too closely on an accepted one, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_read_article, "method 'onReadArticleClicked'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadArticleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarMargin = null;
    target.systemNavigationBarMargin = null;
    target.newsDetailProgress = null;
    target.newsTitleOut = null;
    target.newsDateOut = null;
    target.newsMessageOut = null;
    target.sourceOut = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
