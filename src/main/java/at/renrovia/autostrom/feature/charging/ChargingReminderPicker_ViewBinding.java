/*
 * Connects ChargingReminderPicker's two pickers and its OK and cancel buttons to the layout passed
 * as source; ButterKnife.bind in the picker's onCreateView creates it. Both buttons forward to the
 * single onViewClicked. unbind undoes each step, clearing the target's picker fields and removing
 * the click listeners.
 */
package at.renrovia.autostrom.feature.charging;

import android.view.View;
import android.widget.NumberPicker;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChargingReminderPicker_ViewBinding implements Unbinder {
  private ChargingReminderPicker target;

  /**
   * Holds the OK button so unbind can remove its listener; view2131361984 does the same for the
   * cancel button.
   */
  private View view2131361983;

  private View view2131361984;

  public ChargingReminderPicker_ViewBinding(final ChargingReminderPicker target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted text
    // names the field in the error message.
    target.numberPickerReminderHours = Utils.findRequiredViewAsType(source, R.id.number_picker_reminder_hours, "field 'numberPickerReminderHours'", NumberPicker.class);
    target.numberPickerReminderMinutes = Utils.findRequiredViewAsType(source, R.id.number_picker_reminder_minutes, "field 'numberPickerReminderMinutes'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.action_reminder_picker_ok, "method 'onViewClicked'");
    view2131361983 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which keeps a
    // fast double tap on OK from reporting twice in the usual case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_reminder_picker_cancel, "method 'onViewClicked'");
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, since target is nulled on the first one. After it, the picker's
   * NumberPicker fields are null.
   */
  @Override
  public void unbind() {
    ChargingReminderPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPickerReminderHours = null;
    target.numberPickerReminderMinutes = null;

    view2131361983.setOnClickListener(null);
    view2131361983 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
  }
}
