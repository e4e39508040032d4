/*
 * Checks that PreferenceStorage.Util keeps a charging session's parameters, its start time and the
 * last alarm time, and drops them again when told to. Each test takes the storage from the running
 * application. The first test saves parameters and a start time, then reads them back through a
 * second PreferenceStorage.Util built from the same application. It then ends the session with
 * stoppedCharging.
 */
package at.renrovia.autostrom.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import at.renrovia.autostrom.application.ETFMobilityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChargingPreferencesTest {

    @Test
    public void runningSessionIsKeptUntilChargingStops() {
        PreferenceStorage.Util storage = ETFMobilityApplication.get().preferenceStorage();
        ChargingParameterItem parameters = new ChargingParameterItem("AT*KEL*E1001*1", "AT-KEL-C10000001-1", "1234", null);
        parameters.setSessionId("session-1");
        Location location = new Location("gps");
        location.setLatitude(46.624);
        location.setLongitude(14.305);
        parameters.setLatLng(location);
        // Start one minute in the past, so chargingSinceMillis has a known lower bound of 60000
        // ms.
        long start = System.currentTimeMillis() - 60000;

        storage.saveChargingParameters(parameters);
        storage.saveChargingStartTime(start);

        assertTrue(storage.isCharging());
        // Read through a new PreferenceStorage.Util rather than the one that saved, so the values
        // must be readable by another instance built on the same application.
        ChargingParameterItem stored = new PreferenceStorage().util(ETFMobilityApplication.get()).getChargingParameters();
        assertEquals("AT*KEL*E1001*1", stored.chargingPointNumber());
        assertEquals("AT-KEL-C10000001-1", stored.contractId());
        assertEquals("1234", stored.contractPin());
        assertEquals("session-1", stored.sessionId());
        assertEquals(46.624, stored.getLocation().getLatitude(), 0);
        assertEquals(14.305, stored.getLocation().getLongitude(), 0);
        assertEquals(start, storage.chargingStartMillis());
        // The elapsed time is at least 60000 ms, and the 10 second window leaves room for the time
        // the test itself takes.
        assertTrue(storage.chargingSinceMillis() >= 60000 && storage.chargingSinceMillis() < 70000);

        // Ending the session clears the charging flag and the stored parameters together.
        storage.stoppedCharging();

        assertFalse(storage.isCharging());
        assertNull(storage.getChargingParameters());
    }

    @Test
    public void sessionWithoutPositionHasNoLocation() {
        PreferenceStorage.Util storage = ETFMobilityApplication.get().preferenceStorage();
        storage.saveChargingParameters(new ChargingParameterItem("AT*KEL*E1002*1", "AT-KEL-C10000002-2", "2345", null));

        // No setLatLng or setSessionId call was made for these parameters, so both read back as
        // null.
        assertNull(storage.getChargingParameters().getLocation());
        assertNull(storage.getChargingParameters().sessionId());
    }

    @Test
    public void reminderDurationIsKeptUntilRemoved() {
        PreferenceStorage.Util storage = ETFMobilityApplication.get().preferenceStorage();
        // Nothing saved yet reads as 0, the same value that removeLastAlarmTime leaves behind.
        assertEquals(0, storage.getLastAlarmTime());

        // 5400000 ms is 90 minutes.
        storage.saveLastAlarmTime(5400000);
        assertEquals(5400000, storage.getLastAlarmTime());

        storage.removeLastAlarmTime();
        assertEquals(0, storage.getLastAlarmTime());
    }
}
