/*
 * Gives typed access to the adapter_info_notification row: a ConstraintLayout root with a divider
 * and text views for message, title and date. Both inflate variants end in bind. bind checks four
 * child ids in turn and throws on the first absent one, so a binding it returns has every field
 * set.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterInfoNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView outNotificationMessage;

  @NonNull
  public final TextView outNotificationTitle;

  @NonNull
  public final TextView outNotificationsDate;

  private AdapterInfoNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView outNotificationMessage, @NonNull TextView outNotificationTitle,
      @NonNull TextView outNotificationsDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.outNotificationMessage = outNotificationMessage;
    this.outNotificationTitle = outNotificationTitle;
    this.outNotificationsDate = outNotificationsDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInfoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not the parent, comes back; the parent only
    // contributes layout parameters here.
    View root = inflater.inflate(R.layout.adapter_info_notification, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and needs a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInfoNotificationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in declaration order. The first missing view leaves the block, so later ids
      // are never checked and only one name appears in the error.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.out_notification_message;
      TextView outNotificationMessage = rootView.findViewById(id);
      if (outNotificationMessage == null) {
        break missingId;
      }

      id = R.id.out_notification_title;
      TextView outNotificationTitle = rootView.findViewById(id);
      if (outNotificationTitle == null) {
        break missingId;
      }

      id = R.id.out_notifications_date;
      TextView outNotificationsDate = rootView.findViewById(id);
      if (outNotificationsDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, so the
      // root type in the layout file must match the type of rootView.
      return new AdapterInfoNotificationBinding((ConstraintLayout) rootView, divider,
          outNotificationMessage, outNotificationTitle, outNotificationsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
