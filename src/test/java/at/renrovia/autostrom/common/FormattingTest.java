/*
 * Checks DateFormat.Util's conversions between milliseconds, timestamp strings, Date objects and
 * display strings, and the text DurationConverter builds for server durations. The default locale
 * is switched to German before each test and restored after it, because month names and duration
 * units are expected in German.
 */
package at.renrovia.autostrom.common;

import static org.junit.Assert.assertEquals;

import at.renrovia.mobilitydatasource.data.ChargingDetailsBillDurationEntity;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    private Locale locale;

    @Before
    public void setUp() {
        // Keep the previous default so tearDown can restore it; without that, other tests in the
        // same JVM would run under German.
        locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void timestampsOfFilterAndServerShareOneFormat() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, 14, 30, 0);
        // Calendar.set leaves the milliseconds of the current time in place, so they are zeroed to
        // let the Date parsed back from the second-precision timestamp compare equal.
        calendar.set(Calendar.MILLISECOND, 0);
        // An empty pattern is passed, yet the timestamp round trip is still expected to work, so
        // these timestamp methods are asserted not to depend on the pattern given here.
        DateFormat.Util util = new DateFormat().util("");

        String timestamp = util.getTimestampDate(calendar.getTimeInMillis());

        assertEquals("2024-03-05T14:30:00", timestamp);
        assertEquals(calendar.getTime(), util.getDateFromTimestamp(timestamp));
        assertEquals("05.03.2024", util.getDisplayDateFromTimestamp(timestamp, "dd.MM.yyyy"));
        assertEquals("März", util.getDisplayDate(timestamp, "MMMM"));
        assertEquals("05. März 2024", util.getDisplayDate(calendar.getTime(), "dd. MMM yyyy"));
    }

    @Test
    public void datesAreReadWithTheGivenPattern() {
        // Here the pattern given to util is the one that parses the input string, which is then
        // rewritten with the display pattern.
        assertEquals("05.03.2020", new DateFormat().util("yyyy-MM-dd' 'hh:mm:ss")
                .getDisplayDate("2020-03-05 14:30:00", "dd.MM.yyyy"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unreadableTimestampFails() {
        // A string not in timestamp form must raise IllegalArgumentException rather than return a
        // value.
        new DateFormat().util("").getDisplayDateFromTimestamp("05.03.2024", "dd.MM.yyyy");
    }

    @Test
    public void durationShowsItsNonZeroParts() {
        // Zero parts are left out and milliseconds are not shown: 1 h, 5 min and 3 s with 250 ms
        // gives "1 h 5 min 3 sek", and an empty duration still shows "0 sek".
        assertEquals("1 h 5 min 3 sek", DurationConverter.getDurationFromServerDuration(
                duration("{\"hours\": 1, \"minutes\": 5, \"seconds\": 3, \"milliseconds\": 250}")));
        assertEquals("2 d 30 min", DurationConverter.getDurationFromServerDuration(
                duration("{\"days\": 2, \"minutes\": 30}")));
        assertEquals("0 sek", DurationConverter.getDurationFromServerDuration(duration("{}")));
    }

    /**
     * Builds the entity from JSON with Gson, the same way a server answer would be parsed.
     */
    private static ChargingDetailsBillDurationEntity duration(String json) {
        return new Gson().fromJson(json, ChargingDetailsBillDurationEntity.class);
    }
}
