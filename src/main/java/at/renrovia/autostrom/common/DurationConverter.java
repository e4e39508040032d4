package at.renrovia.autostrom.common;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillDurationItem;

/**
 * Turns a duration as the server sends it into display text, e.g. "1 h 5 min 3 sek".
 */
public class DurationConverter {

    /**
     * Parts that are 0 are left out, and milliseconds are not shown; a duration without any part
     * gives "0 sek".
     */
    public static String getDurationFromServerDuration(ChargingDetailsBillDurationItem duration) {
        StringBuilder text = new StringBuilder();
        append(text, duration.days(), "d");
        append(text, duration.hours(), "h");
        append(text, duration.minutes(), "min");
        append(text, duration.seconds(), "sek");
        return text.length() == 0 ? "0 sek" : text.toString();
    }

    private static void append(StringBuilder text, int value, String unit) {
        if (value == 0) {
            return;
        }
        if (text.length() > 0) {
            text.append(' ');
        }
        text.append(value).append(' ').append(unit);
    }
}
