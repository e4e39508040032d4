/*
 * Gives typed handles to the adapter_spot row: a ConstraintLayout root, exposed again as
 * container, with two image views for a plug and its edit icon and text views for name, power,
 * price and status. The inflate methods build the tree and pass it to bind. bind resolves six
 * children by id in a fixed sequence and either returns a complete binding or throws on the first
 * missing one.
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

public final class AdapterSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast and never looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imagePlug;

  @NonNull
  public final ImageView imagePlugEdit;

  @NonNull
  public final TextView outName;

  @NonNull
  public final TextView outPower;

  @NonNull
  public final TextView outPrice;

  @NonNull
  public final TextView outStatus;

  private AdapterSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imagePlug,
      @NonNull ImageView imagePlugEdit, @NonNull TextView outName, @NonNull TextView outPower,
      @NonNull TextView outPrice, @NonNull TextView outStatus) {
    this.rootView = rootView;
    this.container = container;
    this.imagePlug = imagePlug;
    this.imagePlugEdit = imagePlugEdit;
    this.outName = outName;
    this.outPower = outPower;
    this.outPrice = outPrice;
    this.outStatus = outStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row root itself; attaching to parent
    // is left to the flag below.
    View root = inflater.inflate(R.layout.adapter_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Order only affects reporting. If both image_plug and out_status are absent, the error
      // names image_plug, because the block exits at the first null.
      id = R.id.image_plug;
      ImageView imagePlug = rootView.findViewById(id);
      if (imagePlug == null) {
        break missingId;
      }

      id = R.id.image_plug_edit;
      ImageView imagePlugEdit = rootView.findViewById(id);
      if (imagePlugEdit == null) {
        break missingId;
      }

      id = R.id.out_name;
      TextView outName = rootView.findViewById(id);
      if (outName == null) {
        break missingId;
      }

      id = R.id.out_power;
      TextView outPower = rootView.findViewById(id);
      if (outPower == null) {
        break missingId;
      }

      id = R.id.out_price;
      TextView outPrice = rootView.findViewById(id);
      if (outPrice == null) {
        break missingId;
      }

      id = R.id.out_status;
      TextView outStatus = rootView.findViewById(id);
      if (outStatus == null) {
        break missingId;
      }

      // rootView and container end up as the same ConstraintLayout instance.
      return new AdapterSpotBinding((ConstraintLayout) rootView, container, imagePlug, imagePlugEdit,
          outName, outPower, outPrice, outStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
