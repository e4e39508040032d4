/*
 * Wraps the adapter_selectable_image layout: a LinearLayout root, also exposed as
 * containerSelectableItem, holding an ImageView and a title TextView. inflate produces the view
 * tree and calls bind. bind looks up the two children and, if either is absent, throws and names
 * the missing id.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterSelectableImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, taken from the root by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout containerSelectableItem;

  @NonNull
  public final ImageView imageSelectableItem;

  @NonNull
  public final TextView outTitleSelectableItem;

  private AdapterSelectableImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSelectableItem, @NonNull ImageView imageSelectableItem,
      @NonNull TextView outTitleSelectableItem) {
    this.rootView = rootView;
    this.containerSelectableItem = containerSelectableItem;
    this.imageSelectableItem = imageSelectableItem;
    this.outTitleSelectableItem = outTitleSelectableItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the item root, which bind needs; the parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.adapter_selectable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectableImageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    LinearLayout containerSelectableItem = (LinearLayout) rootView;

    int id;
    missingId: {
      // The image is checked before the title, so if both are missing only image_selectable_item
      // appears in the message.
      id = R.id.image_selectable_item;
      ImageView imageSelectableItem = rootView.findViewById(id);
      if (imageSelectableItem == null) {
        break missingId;
      }

      id = R.id.out_title_selectable_item;
      TextView outTitleSelectableItem = rootView.findViewById(id);
      if (outTitleSelectableItem == null) {
        break missingId;
      }

      // Both root casts throw ClassCastException if the layout root is not a LinearLayout, and the
      // earlier one already runs before any lookup.
      return new AdapterSelectableImageBinding((LinearLayout) rootView, containerSelectableItem,
          imageSelectableItem, outTitleSelectableItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
