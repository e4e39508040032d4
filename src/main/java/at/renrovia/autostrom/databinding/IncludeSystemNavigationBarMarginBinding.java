/*
 * Wraps a layout whose root is the only exposed view, so the caller gets that view through a typed
 * field. Both inflate overloads end in bind(), which wraps a root that already exists and builds
 * no further views.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class IncludeSystemNavigationBarMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View systemNavigationBarMargin;

  private IncludeSystemNavigationBarMarginBinding(@NonNull View rootView,
      @NonNull View systemNavigationBarMargin) {
    this.rootView = rootView;
    this.systemNavigationBarMargin = systemNavigationBarMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSystemNavigationBarMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSystemNavigationBarMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, and the root is added by hand below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_system_navigation_bar_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSystemNavigationBarMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed twice, so systemNavigationBarMargin and getRoot() always return
    // the identical view.
    return new IncludeSystemNavigationBarMarginBinding(rootView, rootView);
  }
}
