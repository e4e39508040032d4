/*
 * Binds the include_offline_banner layout, a ConstraintLayout root with two image views and one
 * text view. inflate creates the layout and calls bind. bind looks up the three ids in order,
 * stops at the first that is missing and throws with its resource name, and otherwise stores the
 * found views in final fields of a new holder.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class IncludeOfflineBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerBanner;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final TextView outOfflineBannerText;

  private IncludeOfflineBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerBanner, @NonNull ImageView imageBanner,
      @NonNull TextView outOfflineBannerText) {
    this.rootView = rootView;
    this.dividerBanner = dividerBanner;
    this.imageBanner = imageBanner;
    this.outOfflineBannerText = outOfflineBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOfflineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and passed to
    // bind; a given parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.include_offline_banner, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOfflineBannerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so after a break id holds the one that failed, and the
    // code after this block runs only on that path.
    missingId: {
      id = R.id.divider_banner;
      ImageView dividerBanner = rootView.findViewById(id);
      if (dividerBanner == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.out_offline_banner_text;
      TextView outOfflineBannerText = rootView.findViewById(id);
      if (outOfflineBannerText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException once
      // all three views are found.
      return new IncludeOfflineBannerBinding((ConstraintLayout) rootView, dividerBanner, imageBanner,
          outOfflineBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
