/*
 * Binds the activity_notifications_list layout, a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar. inflate loads the layout and hands its root to bind.
 * bind checks the list, the refresh layout and then the toolbar, and wraps the toolbar view with
 * ToolbarBinding. Only when all three are present does it build the binding; otherwise it throws
 * naming the first missing id.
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

public final class ActivityNotificationsListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView listNotifications;

  public final SwipeRefreshLayout refreshNotifications;

  public final ToolbarBinding toolbar;

  private ActivityNotificationsListBinding(ConstraintLayout rootView,
      RecyclerView listNotifications, SwipeRefreshLayout refreshNotifications, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listNotifications = listNotifications;
    this.refreshNotifications = refreshNotifications;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false only gives the root matching layout params; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, for example, refresh_notifications is absent, the list lookup succeeds, id ends as
   * R.id.refresh_notifications, and the toolbar is never looked up.
   */
  public static ActivityNotificationsListBinding bind(View rootView) {
    // On a missing view, the block is left with id still holding that view's id.
    int id;
    missingId: {
      id = R.id.list_notifications;
      RecyclerView listNotifications = rootView.findViewById(id);
      if (listNotifications == null) {
        break missingId;
      }

      id = R.id.refresh_notifications;
      SwipeRefreshLayout refreshNotifications = rootView.findViewById(id);
      if (refreshNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind receives only the toolbar subtree, and any exception it throws propagates
      // out of this method unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityNotificationsListBinding((ConstraintLayout) rootView, listNotifications,
          refreshNotifications, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
