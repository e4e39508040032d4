package at.renrovia.autostrom.common;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and display. The server's dates and the app's filter dates share one timestamp
 * format, TIMESTAMP_PATTERN.
 */
public class DateFormat {

    public static final String TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * inputPattern is the pattern getDisplayDate(String, String) parses with; an empty one stands
     * for the timestamp format.
     */
    public Util util(String inputPattern) {
        return new Util(TextUtils.isEmpty(inputPattern) ? TIMESTAMP_PATTERN : inputPattern);
    }

    public static class Util {

        private final String inputPattern;

        private Util(String inputPattern) {
            this.inputPattern = inputPattern;
        }

        public String getDisplayDate(String date, String displayPattern) {
            return getDisplayDate(parse(date, inputPattern), displayPattern);
        }

        public String getDisplayDate(Date date, String displayPattern) {
            return new SimpleDateFormat(displayPattern, Locale.getDefault()).format(date);
        }

        public String getDisplayDateFromTimestamp(String timestamp, String displayPattern) {
            return getDisplayDate(getDateFromTimestamp(timestamp), displayPattern);
        }

        public Date getDateFromTimestamp(String timestamp) {
            return parse(timestamp, TIMESTAMP_PATTERN);
        }

        public String getTimestampDate(long millis) {
            return new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US).format(new Date(millis));
        }

        private Date parse(String date, String pattern) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date);
            } catch (ParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
