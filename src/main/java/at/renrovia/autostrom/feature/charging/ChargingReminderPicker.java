/*
 * Shows a dialog with an hours picker and a minutes picker and, when OK is tapped, hands the
 * chosen delay in milliseconds to the listener passed to newInstance. onCreateView inflates the
 * layout, binds the pickers through ButterKnife and sets their ranges, and onStart then widens the
 * dialog window. Cancel only dismisses. OK first calls reportReminderTimeMillis, which reads both
 * pickers and calls the stored listener.
 */
package at.renrovia.autostrom.feature.charging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import at.renrovia.autostrom.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChargingReminderPicker extends DialogFragment {
    /**
     * Minute choices in five-minute steps. The minutes picker's value is an index into this array,
     * and reportReminderTimeMillis parses the entry at that index back to a number, so entries
     * must stay numeric strings.
     */
    private static final String[] MINUTE_VALUES = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

    @BindView(R.id.number_picker_reminder_hours) NumberPicker numberPickerReminderHours;
    @BindView(R.id.number_picker_reminder_minutes) NumberPicker numberPickerReminderMinutes;

    /**
     * Kept in a field rather than in the arguments; a picker the system recreates gets it again
     * from ChargingFragment. Only the OK button calls it.
     */
    ReminderPickerListener listener;

    /**
     * Uses the no-argument constructor and stores the listener directly on the new instance.
     */
    public static ChargingReminderPicker newInstance(ReminderPickerListener listener) {
        final ChargingReminderPicker picker = new ChargingReminderPicker();
        picker.listener = listener;
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View dialog = inflater.inflate(R.layout.dialog_reminder_duration_picker, container, false);
        ButterKnife.bind(this, dialog);
        setupNumberPickers();
        return dialog;
    }

    /**
     * Runs once the dialog exists, so its window can be resized here. Width is 90% of the screen
     * width, truncated to int, so a 1080 px wide display gives 972 px; height wraps the content.
     * Both getDialog() and its window are checked because either can be null.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog()
                    .getWindow()
                    .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Hours range from 0 to 12 inclusive.
     */
    private void setupNumberPickers() {
        numberPickerReminderHours.setMinValue(0);
        numberPickerReminderHours.setMaxValue(12);

        // The minutes picker shows MINUTE_VALUES as labels, but its value stays the index, from 0
        // to MINUTE_VALUES.length - 1 (11).
        numberPickerReminderMinutes.setDisplayedValues(MINUTE_VALUES);
        numberPickerReminderMinutes.setMinValue(0);
        numberPickerReminderMinutes.setMaxValue(MINUTE_VALUES.length - 1);
    }

    /**
     * Both buttons route here and are told apart by view id. OK reports the chosen delay and then
     * dismisses, while cancel dismisses without calling the listener.
     */
    @OnClick ({R.id.action_reminder_picker_ok, R.id.action_reminder_picker_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_reminder_picker_cancel:
                dismiss();
                break;
            case R.id.action_reminder_picker_ok:
                reportReminderTimeMillis();
                dismiss();
                break;
        }
    }

    /**
     * Converts the picked hours and minutes to milliseconds. For example, hours 2 with minutes
     * index 3 ("15") gives 2 * 3,600,000 + 15 * 60,000 = 8,100,000. The largest pick, 12 h 55 min,
     * is 46,500,000, which fits in an int; the value widens to long when passed on.
     */
    private void reportReminderTimeMillis() {
        final int hours = numberPickerReminderHours.getValue();
        final int minutes = Integer.parseInt(MINUTE_VALUES[numberPickerReminderMinutes.getValue()]);
        final int millis = 0
                + (hours * 1000 * 60 * 60)
                + (minutes * 1000 * 60);
        listener.onReminderPicked(millis);
    }

    /**
     * Receives the delay in milliseconds, always a multiple of 300,000 between 0 and 46,500,000.
     */
    public interface ReminderPickerListener {
        void onReminderPicked(long reminderMillis);
    }
}
