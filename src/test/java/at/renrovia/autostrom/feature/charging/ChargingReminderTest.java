/*
 * Sets a reminder through ChargingFragment's picker and checks three results: the label, the
 * RTC_WAKEUP alarm in Robolectric's AlarmManager shadow whose PendingIntent targets
 * ChargingReminderAlarmReceiver, and the delete button's state. Pausing and resuming the host
 * makes the fragment show the stored reminder again. Recreating the host while the picker is open
 * checks that the restored picker still reaches the new fragment. Firing the alarm and idling the
 * main looper lets the receiver post its notification and clear the stored last alarm time. Every
 * test resets through StandIns.fresh and closes its screens afterwards.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.host;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.show;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.shown;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.receiver.ChargingReminderAlarmReceiver;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The charging reminder: picked, kept as an exact alarm, shown, deleted, and its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingReminderTest {

  @Before
  public void setUp() throws Exception {
    StandIns.fresh();
  }

  @After
  public void close() {
    ChargingScreens.closeScreens();
  }

  /**
   * Set by pickReminder and read afterwards by the test that called it.
   */
  private ChargingFragment fragment;

  /**
   * minuteIndex is a position in the minutes picker, not a count of minutes. Index 3 with 1 hour
   * reads "1 h 15 min", and index 6 with 0 hours reads "30 min".
   */
  private ActivityController<HostActivity> pickReminder(int hours, int minuteIndex) {
    ActivityController<HostActivity> host = host();
    fragment = show(ChargingFragment.Companion.newInstance());
    click(fragment.binding.outReminderInValue);
    ChargingReminderPicker picker = shown(host.get(), ChargingReminderPicker.class);
    picker.numberPickerReminderHours.setValue(hours);
    picker.numberPickerReminderMinutes.setValue(minuteIndex);
    click(picker.getView().findViewById(R.id.action_reminder_picker_ok));
    return host;
  }

  private ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) ETFMobilityApplication.get().getSystemService(Context.ALARM_SERVICE));
  }

  @Test
  public void setsTheReminderAsAnExactAlarmShowsItOnReturnAndDeletesIt() {
    // Taken before picking, so the alarm must fall at least 75 minutes (1 h 15 min) after this
    // moment.
    long now = System.currentTimeMillis();
    ActivityController<HostActivity> host = pickReminder(1, 3);

    assertEquals("1 h 15 min", fragment.binding.outReminderInValue.getText().toString());
    assertTrue(fragment.binding.actionDeleteReminder.isEnabled());
    ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertTrue(alarm.getTriggerAtMs() >= now + 75 * 60 * 1000);
    assertEquals(ChargingReminderAlarmReceiver.class.getName(),
        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

    // The label must come back after a pause and resume, so the reminder is read from stored
    // state, not only from the view.
    host.pause().resume();
    assertEquals("1 h 15 min", fragment.binding.outReminderInValue.getText().toString());
    // Deleting resets the label, disables the button and cancels the alarm; the second pause and
    // resume shows the deletion was stored as well.
    click(fragment.binding.actionDeleteReminder);
    assertEquals("nicht gesetzt", fragment.binding.outReminderInValue.getText().toString());
    assertFalse(fragment.binding.actionDeleteReminder.isEnabled());
    assertNull(alarms().peekNextScheduledAlarm());
    host.pause().resume();
    assertEquals("nicht gesetzt", fragment.binding.outReminderInValue.getText().toString());
  }

  @Test
  public void aPickerRecreatedWithTheScreenStillSetsTheReminder() {
    ActivityController<HostActivity> host = host();
    click(show(ChargingFragment.Companion.newInstance()).binding.outReminderInValue);
    // Recreating destroys the ChargingFragment that opened the picker, so both the picker and the
    // fragment are looked up again in the new activity.
    host.recreate();
    ChargingReminderPicker picker = shown(host.get(), ChargingReminderPicker.class);
    picker.numberPickerReminderHours.setValue(1);
    picker.numberPickerReminderMinutes.setValue(3);
    click(picker.getView().findViewById(R.id.action_reminder_picker_ok));

    assertEquals("1 h 15 min",
        shown(host.get(), ChargingFragment.class).binding.outReminderInValue.getText().toString());
  }

  @Test
  public void theDueReminderNotifiesAndIsUsedUp() {
    pickReminder(0, 6);
    assertEquals("30 min", fragment.binding.outReminderInValue.getText().toString());

    // Delivers the scheduled PendingIntent; idling the main looper lets the receiver run before
    // the notification is read.
    alarms().fireAlarm(alarms().peekNextScheduledAlarm());
    shadowOf(Looper.getMainLooper()).idle();

    NotificationManager notifications = (NotificationManager) ETFMobilityApplication.get()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Index 0 assumes the receiver posted exactly the reminder notification.
    Notification notification = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("Ladeerinnerung", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("30 min sind um. Sieh nach deinem Ladevorgang.",
        notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // 0 marks the reminder as used up after it fired.
    assertEquals(0, ETFMobilityApplication.get().preferenceStorage().getLastAlarmTime());
  }
}
