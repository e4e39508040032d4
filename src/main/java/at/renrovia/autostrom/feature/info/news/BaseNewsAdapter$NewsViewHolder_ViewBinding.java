/*
 * Binds the date, title, message and divider views of BaseNewsAdapter.NewsViewHolder to one
 * inflated row, wires the row container's click, and clears all of it in unbind. Each looked-up
 * view must exist in source, or the lookup throws with the field name. The container view is kept
 * so its listener can be removed.
 */
package at.renrovia.autostrom.feature.info.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BaseNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private BaseNewsAdapter.NewsViewHolder target;

  private View view2131296535;

  @UiThread
  public BaseNewsAdapter$NewsViewHolder_ViewBinding(final BaseNewsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    target.newsDateOut = Utils.findRequiredViewAsType(source, R.id.out_news_date, "field 'newsDateOut'", TextView.class);
    target.newsTitleOut = Utils.findRequiredViewAsType(source, R.id.out_news_title, "field 'newsTitleOut'", TextView.class);
    target.newsMessageOut = Utils.findRequiredViewAsType(source, R.id.out_news_message, "field 'newsMessageOut'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view2131296535 = Utils.findRequiredView(source, R.id.container_news, "method 'onClickedNewsItem'");
    // A tap anywhere on the row container calls the holder's handler, which passes the currently
    // bound NewsItem on; rapid repeats are filtered by the debouncing listener.
    view2131296535.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNewsItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNewsAdapter.NewsViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsDateOut = null;
    target.newsTitleOut = null;
    target.newsMessageOut = null;
    target.divider = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
