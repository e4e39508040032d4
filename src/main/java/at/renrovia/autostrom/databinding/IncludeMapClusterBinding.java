/*
 * Binds the include_map_cluster layout, whose FrameLayout root holds a single required TextView.
 * inflate creates the layout and hands its root to bind. bind finds the text view by id, throws
 * with the resource name if it is absent, and otherwise wraps both views in an immutable holder.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class IncludeMapClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amuText;

  private IncludeMapClusterBinding(@NonNull FrameLayout rootView, @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; attaching, which needs a
    // non-null parent, happens just below.
    View root = inflater.inflate(R.layout.include_map_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapClusterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amu_text;
      TextView amuText = rootView.findViewById(id);
      if (amuText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here after the
      // lookup has succeeded.
      return new IncludeMapClusterBinding((FrameLayout) rootView, amuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
