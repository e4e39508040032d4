package at.renrovia.autostrom.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App settings and the state of the running charging session, kept in shared preferences.
 */
public class PreferenceStorage {

    private static final String PREFERENCES_NAME = "etf_mobility_preferences";
    private static final String KEY_PUSH_REGISTRATION = "push_registration_enabled";
    private static final String KEY_CHARGING_PARAMETERS = "charging_parameters";
    private static final String KEY_CHARGING_START_TIME = "charging_start_time";
    private static final String KEY_LAST_ALARM_TIME = "last_alarm_time";

    public Util util(Context context) {
        return new Util(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    public static class Util {

        private final SharedPreferences preferences;

        private Util(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isPushRegistrationEnabled() {
            return preferences.getBoolean(KEY_PUSH_REGISTRATION, false);
        }

        public void setPushRegistrationEnabled(boolean enabled) {
            preferences.edit().putBoolean(KEY_PUSH_REGISTRATION, enabled).apply();
        }

        public void saveChargingParameters(ChargingParameterItem chargingParameters) {
            preferences.edit()
                    .putString(KEY_CHARGING_PARAMETERS, new Gson().toJson(chargingParameters))
                    .apply();
        }

        /**
         * Null when no charging session is stored.
         */
        public ChargingParameterItem getChargingParameters() {
            return new Gson().fromJson(preferences.getString(KEY_CHARGING_PARAMETERS, null),
                    ChargingParameterItem.class);
        }

        public void saveChargingStartTime(long millis) {
            preferences.edit().putLong(KEY_CHARGING_START_TIME, millis).apply();
        }

        /**
         * Start of the running session as epoch millis.
         */
        public long chargingStartMillis() {
            return preferences.getLong(KEY_CHARGING_START_TIME, 0L);
        }

        /**
         * Millis elapsed since the running session started.
         */
        public long chargingSinceMillis() {
            return System.currentTimeMillis() - chargingStartMillis();
        }

        public boolean isCharging() {
            return preferences.contains(KEY_CHARGING_PARAMETERS);
        }

        /**
         * Forgets the running session: its parameters and its start time.
         */
        public void stoppedCharging() {
            preferences.edit()
                    .remove(KEY_CHARGING_PARAMETERS)
                    .remove(KEY_CHARGING_START_TIME)
                    .apply();
        }

        public void saveLastAlarmTime(long millis) {
            preferences.edit().putLong(KEY_LAST_ALARM_TIME, millis).apply();
        }

        /**
         * Duration of the last reminder in millis, 0 when none is set.
         */
        public long getLastAlarmTime() {
            return preferences.getLong(KEY_LAST_ALARM_TIME, 0L);
        }

        public void removeLastAlarmTime() {
            preferences.edit().remove(KEY_LAST_ALARM_TIME).apply();
        }
    }
}
