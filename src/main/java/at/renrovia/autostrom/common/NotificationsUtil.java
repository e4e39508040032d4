package at.renrovia.autostrom.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.main.BaseMainActivity;
import at.renrovia.autostrom.feature.main.MainActivity;

/**
 * Shows the push messages as notifications; tapping one opens the app.
 */
public class NotificationsUtil {

    private static final String CHANNEL_ID = "push";

    public static void showOpenAppNotification(String title, String text, Context context) {
        show(title, text, context, new Intent(context, MainActivity.class));
    }

    /**
     * Opens the app on its notification list.
     */
    public static void showOpenNotificationListNotification(String title, String text, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BaseMainActivity.KEY_OPEN_NOTIFICATIONS, true);
        show(title, text, context, intent);
    }

    private static void show(String title, String text, Context context, Intent intent) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification's id is its intent's request code too, so each one keeps its own extras.
        int id = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notificationManager.notify(id,
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(context.getApplicationInfo().icon)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build());
    }
}
