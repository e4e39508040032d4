/*
 * Gives typed access to the toolbar layout: its root Toolbar and the title TextView inside it.
 * Both inflate overloads inflate the layout and hand the root to bind(). bind() looks up the title
 * and fails at once if it is absent.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView outTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView outTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.outTitle = outTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all of its descendants. If the title is missing, the
    // exception message carries the resource name of the ID rather than its number.
    TextView outTitle = rootView.findViewById(R.id.out_title);
    if (outTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.out_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws a ClassCastException if the bound root is not a Toolbar. The same object is
    // stored as both the root and toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarBinding((Toolbar) rootView, outTitle, toolbar);
  }
}
