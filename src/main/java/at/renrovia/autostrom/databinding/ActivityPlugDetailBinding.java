/*
 * Binds the activity_plug_detail layout, a ConstraintLayout root with an included view bound
 * through AdapterSpotBinding, a RecyclerView and an included toolbar. inflate loads the layout and
 * delegates to bind. bind finds each id in field order and wraps the two included views in their
 * own binding classes. It returns a binding only when all three views are found.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ActivityPlugDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds an AdapterSpotBinding, so the included view is reached through that binding type rather
   * than as a raw view.
   */
  public final AdapterSpotBinding containerPlug;

  public final RecyclerView listPlugItems;

  public final ToolbarBinding toolbar;

  private ActivityPlugDetailBinding(ConstraintLayout rootView, AdapterSpotBinding containerPlug,
      RecyclerView listPlugItems, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerPlug = containerPlug;
    this.listPlugItems = listPlugItems;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPlugDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlugDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must not be null,
    // since addView follows.
    View root = inflater.inflate(R.layout.activity_plug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlugDetailBinding bind(View rootView) {
    // On a missing view, the block is left with id still holding that view's id.
    int id;
    missingId: {
      id = R.id.container_plug;
      View containerPlug = rootView.findViewById(id);
      if (containerPlug == null) {
        break missingId;
      }
      // Wrapping happens as soon as the view is found, so any exception from
      // AdapterSpotBinding.bind propagates before list_plug_items is looked up.
      AdapterSpotBinding binding_containerPlug = AdapterSpotBinding.bind(containerPlug);

      id = R.id.list_plug_items;
      RecyclerView listPlugItems = rootView.findViewById(id);
      if (listPlugItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityPlugDetailBinding((ConstraintLayout) rootView, binding_containerPlug,
          listPlugItems, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
