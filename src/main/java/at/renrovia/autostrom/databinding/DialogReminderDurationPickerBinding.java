/*
 * Binds the views of the dialog_reminder_duration_picker layout to typed final fields: two
 * buttons, two NumberPickers and three TextViews. inflate builds the tree and passes its root to
 * bind. bind checks seven ids in order and throws a NullPointerException naming the first one
 * absent, or else builds the binding. Nothing here sets picker ranges or values, so callers
 * configure the pickers after binding.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

/**
 * Every field is set once in the private constructor, so an instance always has all seven views.
 */
public final class DialogReminderDurationPickerBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionReminderPickerCancel;

  @NonNull
  public final Button actionReminderPickerOk;

  /**
   * Platform NumberPicker; its minimum, maximum and current value keep their defaults until a
   * caller sets them.
   */
  @NonNull
  public final NumberPicker numberPickerReminderHours;

  @NonNull
  public final NumberPicker numberPickerReminderMinutes;

  @NonNull
  public final TextView outReminderPickerHours;

  @NonNull
  public final TextView outReminderPickerMinutes;

  @NonNull
  public final TextView outReminderPickerTitle;

  private DialogReminderDurationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionReminderPickerCancel, @NonNull Button actionReminderPickerOk,
      @NonNull NumberPicker numberPickerReminderHours,
      @NonNull NumberPicker numberPickerReminderMinutes,
      @NonNull TextView outReminderPickerHours, @NonNull TextView outReminderPickerMinutes,
      @NonNull TextView outReminderPickerTitle) {
    this.rootView = rootView;
    this.actionReminderPickerCancel = actionReminderPickerCancel;
    this.actionReminderPickerOk = actionReminderPickerOk;
    this.numberPickerReminderHours = numberPickerReminderHours;
    this.numberPickerReminderMinutes = numberPickerReminderMinutes;
    this.outReminderPickerHours = outReminderPickerHours;
    this.outReminderPickerMinutes = outReminderPickerMinutes;
    this.outReminderPickerTitle = outReminderPickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; attachToParent true
    // needs a non-null parent, as addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_reminder_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderDurationPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each findViewById result is cast to the declared type, so a view of the wrong class under
      // an id throws ClassCastException here.
      id = R.id.action_reminder_picker_cancel;
      Button actionReminderPickerCancel = rootView.findViewById(id);
      if (actionReminderPickerCancel == null) {
        break missingId;
      }

      id = R.id.action_reminder_picker_ok;
      Button actionReminderPickerOk = rootView.findViewById(id);
      if (actionReminderPickerOk == null) {
        break missingId;
      }

      id = R.id.number_picker_reminder_hours;
      NumberPicker numberPickerReminderHours = rootView.findViewById(id);
      if (numberPickerReminderHours == null) {
        break missingId;
      }

      id = R.id.number_picker_reminder_minutes;
      NumberPicker numberPickerReminderMinutes = rootView.findViewById(id);
      if (numberPickerReminderMinutes == null) {
        break missingId;
      }

      id = R.id.out_reminder_picker_hours;
      TextView outReminderPickerHours = rootView.findViewById(id);
      if (outReminderPickerHours == null) {
        break missingId;
      }

      id = R.id.out_reminder_picker_minutes;
      TextView outReminderPickerMinutes = rootView.findViewById(id);
      if (outReminderPickerMinutes == null) {
        break missingId;
      }

      id = R.id.out_reminder_picker_title;
      TextView outReminderPickerTitle = rootView.findViewById(id);
      if (outReminderPickerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all seven views
      // are present.
      return new DialogReminderDurationPickerBinding((ConstraintLayout) rootView,
          actionReminderPickerCancel, actionReminderPickerOk, numberPickerReminderHours,
          numberPickerReminderMinutes, outReminderPickerHours, outReminderPickerMinutes,
          outReminderPickerTitle);
    }
    // getResourceName gives the full package:type/entry name; a missing OK button yields a message
    // ending in id/action_reminder_picker_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
