/*
 * Holds the views of the adapter_user_my_item layout: a ConstraintLayout root, also exposed as
 * containerUsersMyItem, with an action image, a verified-state Group, image and two text views,
 * and text views for address and name. Either inflate method creates the tree and calls bind. bind
 * checks seven child ids one after another and returns a binding only when every lookup succeeds;
 * otherwise it throws with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterUserMyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionUsersMyItem;

  @NonNull
  public final ConstraintLayout containerUsersMyItem;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Toggling it therefore shows or hides several views together.
   */
  @NonNull
  public final Group groupMyItemVerified;

  @NonNull
  public final ImageView imageMyItemVerified;

  @NonNull
  public final TextView outMyItemVerifiedIsVerified;

  @NonNull
  public final TextView outMyItemVerifiedTitle;

  @NonNull
  public final TextView outUsersMyItemAddress;

  @NonNull
  public final TextView outUsersMyItemName;

  private AdapterUserMyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionUsersMyItem, @NonNull ConstraintLayout containerUsersMyItem,
      @NonNull Group groupMyItemVerified, @NonNull ImageView imageMyItemVerified,
      @NonNull TextView outMyItemVerifiedIsVerified, @NonNull TextView outMyItemVerifiedTitle,
      @NonNull TextView outUsersMyItemAddress, @NonNull TextView outUsersMyItemName) {
    this.rootView = rootView;
    this.actionUsersMyItem = actionUsersMyItem;
    this.containerUsersMyItem = containerUsersMyItem;
    this.groupMyItemVerified = groupMyItemVerified;
    this.imageMyItemVerified = imageMyItemVerified;
    this.outMyItemVerifiedIsVerified = outMyItemVerifiedIsVerified;
    this.outMyItemVerifiedTitle = outMyItemVerifiedTitle;
    this.outUsersMyItemAddress = outUsersMyItemAddress;
    this.outUsersMyItemName = outUsersMyItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root that bind casts, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_user_my_item, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserMyItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is checked before the root cast below, so a missing action_users_my_item is reported
      // even when the root type would also be wrong.
      id = R.id.action_users_my_item;
      ImageView actionUsersMyItem = rootView.findViewById(id);
      if (actionUsersMyItem == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerUsersMyItem = (ConstraintLayout) rootView;

      id = R.id.group_my_item_verified;
      Group groupMyItemVerified = rootView.findViewById(id);
      if (groupMyItemVerified == null) {
        break missingId;
      }

      id = R.id.image_my_item_verified;
      ImageView imageMyItemVerified = rootView.findViewById(id);
      if (imageMyItemVerified == null) {
        break missingId;
      }

      id = R.id.out_my_item_verified_is_verified;
      TextView outMyItemVerifiedIsVerified = rootView.findViewById(id);
      if (outMyItemVerifiedIsVerified == null) {
        break missingId;
      }

      id = R.id.out_my_item_verified_title;
      TextView outMyItemVerifiedTitle = rootView.findViewById(id);
      if (outMyItemVerifiedTitle == null) {
        break missingId;
      }

      id = R.id.out_users_my_item_address;
      TextView outUsersMyItemAddress = rootView.findViewById(id);
      if (outUsersMyItemAddress == null) {
        break missingId;
      }

      id = R.id.out_users_my_item_name;
      TextView outUsersMyItemName = rootView.findViewById(id);
      if (outUsersMyItemName == null) {
        break missingId;
      }

      return new AdapterUserMyItemBinding((ConstraintLayout) rootView, actionUsersMyItem,
          containerUsersMyItem, groupMyItemVerified, imageMyItemVerified,
          outMyItemVerifiedIsVerified, outMyItemVerifiedTitle, outUsersMyItemAddress,
          outUsersMyItemName);
    }
    // Reached through any of the seven breaks, with id holding the last lookup tried. For example,
    // if the address view is missing, id is R.id.out_users_my_item_address and the name view is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
