/*
 * Binds the include_status_bar_margin layout, whose root is itself the only bound view, so bind
 * needs no id lookup and stores the same view as both root and statusBarMargin.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class IncludeStatusBarMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBarMargin;

  private IncludeStatusBarMarginBinding(@NonNull View rootView, @NonNull View statusBarMargin) {
    this.rootView = rootView;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusBarMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusBarMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_status_bar_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusBarMarginBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // named exception instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same object, so getRoot() and statusBarMargin always refer to one
    // view.
    return new IncludeStatusBarMarginBinding(rootView, rootView);
  }
}
