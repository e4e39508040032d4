/*
 * Binds the activity_news_list layout: a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar. inflate loads the layout and passes its root to
 * bind. bind looks up the three ids in that order, wraps the toolbar view with ToolbarBinding, and
 * throws naming the first id that is absent.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ActivityNewsListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView listNews;

  public final SwipeRefreshLayout refreshNews;

  /**
   * Keeps the nested ToolbarBinding rather than the raw included view.
   */
  public final ToolbarBinding toolbar;

  private ActivityNewsListBinding(ConstraintLayout rootView, RecyclerView listNews,
      SwipeRefreshLayout refreshNews, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listNews = listNews;
    this.refreshNews = refreshNews;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNewsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewsListBinding bind(View rootView) {
    // On a missing view, the block is left with id still holding that view's id.
    int id;
    missingId: {
      id = R.id.list_news;
      RecyclerView listNews = rootView.findViewById(id);
      if (listNews == null) {
        break missingId;
      }

      id = R.id.refresh_news;
      SwipeRefreshLayout refreshNews = rootView.findViewById(id);
      if (refreshNews == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View and then wrapped by ToolbarBinding.bind,
      // which receives only that subtree.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ActivityNewsListBinding((ConstraintLayout) rootView, listNews, refreshNews,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
