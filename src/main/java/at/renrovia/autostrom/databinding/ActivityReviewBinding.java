/*
 * Binds the review layout, whose one named view is its root, so bind makes no lookups and only
 * checks and casts the view passed in.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both; container and getRoot()
   * return one instance.
   */
  @NonNull
  public final ConstraintLayout container;

  private ActivityReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // With no findViewById calls to fail, a null root is caught here and reported by parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the layout's top element to be a ConstraintLayout, else a ClassCastException is
    // thrown.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ActivityReviewBinding((ConstraintLayout) rootView, container);
  }
}
