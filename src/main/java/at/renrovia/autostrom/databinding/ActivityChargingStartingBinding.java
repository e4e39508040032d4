/*
 * Gives typed, final references to the views of the charging-starting layout: an image, three text
 * views and a circular progress bar. Callers get an instance in one of two ways: inflate builds
 * the view tree and passes it to bind, or bind is called directly on a tree that already exists.
 * bind resolves every id in a fixed order and either returns an instance with all views set or
 * throws, so no field is ever null. getRoot hands back the top-level view so it can be used as
 * content.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivityChargingStartingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChargingStarting;

  @NonNull
  public final TextView outChargingStarting;

  @NonNull
  public final TextView outChargingStartingMessage;

  @NonNull
  public final TextView outChargingStartingTitle;

  @NonNull
  public final CircularProgressBar progressChargingStarting;

  private ActivityChargingStartingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChargingStarting, @NonNull TextView outChargingStarting,
      @NonNull TextView outChargingStartingMessage, @NonNull TextView outChargingStartingTitle,
      @NonNull CircularProgressBar progressChargingStarting) {
    this.rootView = rootView;
    this.imageChargingStarting = imageChargingStarting;
    this.outChargingStarting = outChargingStarting;
    this.outChargingStartingMessage = outChargingStartingMessage;
    this.outChargingStartingTitle = outChargingStartingTitle;
    this.progressChargingStarting = progressChargingStarting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the new root rather than the
    // parent, and bind gets the layout's own top view. The parent still supplies layout params.
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_charging_starting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingStartingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if only out_charging_starting_message is absent, the first two lookups
      // succeed and id is set to that id. The block is then left, later ids are never checked, and
      // the message ends in "<package>:id/out_charging_starting_message".
      id = R.id.image_charging_starting;
      ImageView imageChargingStarting = rootView.findViewById(id);
      if (imageChargingStarting == null) {
        break missingId;
      }

      id = R.id.out_charging_starting;
      TextView outChargingStarting = rootView.findViewById(id);
      if (outChargingStarting == null) {
        break missingId;
      }

      id = R.id.out_charging_starting_message;
      TextView outChargingStartingMessage = rootView.findViewById(id);
      if (outChargingStartingMessage == null) {
        break missingId;
      }

      id = R.id.out_charging_starting_title;
      TextView outChargingStartingTitle = rootView.findViewById(id);
      if (outChargingStartingTitle == null) {
        break missingId;
      }

      id = R.id.progress_charging_starting;
      CircularProgressBar progressChargingStarting = rootView.findViewById(id);
      if (progressChargingStarting == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a layout whose top element is not
      // a ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new ActivityChargingStartingBinding((ConstraintLayout) rootView, imageChargingStarting,
          outChargingStarting, outChargingStartingMessage, outChargingStartingTitle,
          progressChargingStarting);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
