package at.renrovia.autostrom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.NotificationsUtil;
import at.renrovia.autostrom.common.PreferenceStorage;

/**
 * Receives the alarm of the charging reminder that the charging tab sets, and tells the user.
 */
public class ChargingReminderAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    final long reminderMinutes = intent.getLongExtra("key_reminderDuration", 0) / (1000 * 60);
    NotificationsUtil.showOpenAppNotification(
        context.getString(R.string.charging_reminder_notification_title),
        context.getString(R.string.charging_reminder_notification_text, reminderMinutes),
        context);
    // The reminder is used up, so the charging tab shows none.
    new PreferenceStorage().util(context).removeLastAlarmTime();
  }
}
