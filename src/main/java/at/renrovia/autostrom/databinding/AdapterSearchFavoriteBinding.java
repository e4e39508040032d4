/*
 * Binds the adapter_search_favorite layout, whose root is a single MaterialButton with no children
 * to look up, so the binding only stores that root. inflate creates the button and passes it to
 * bind.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

public final class AdapterSearchFavoriteBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private AdapterSearchFavoriteBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchFavoriteBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, since casting null succeeds, and
    // the null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterSearchFavoriteBinding((MaterialButton) rootView);
  }
}
