/*
 * Runs the charging use cases StartCharging, StopCharging and IsChargingDone through Remote.run,
 * against the servers that StandIns.fresh sets up before each test. The session id from a
 * successful start is what stop and IsChargingDone take. A session counts as done only once it has
 * been stopped. A failed stop reports the HTTP status as its errorCode, or -1 when no server
 * answers.
 */
package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.CONTRACT;
import static at.renrovia.autostrom.data.remote.Remote.EVSE_ID;
import static at.renrovia.autostrom.data.remote.Remote.PIN;
import static at.renrovia.autostrom.data.remote.Remote.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.data.remote.Remote.Outcome;
import at.renrovia.autostrom.domain.charging.IsChargingDone;
import at.renrovia.autostrom.domain.charging.StartCharging;
import at.renrovia.autostrom.domain.charging.StopCharging;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/**
 * Charging sessions: start, stop and the charging data record that tells a session is done.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingSessionTest {

    private StandInServers servers;

    @Before
    public void servers() throws Exception {
        // Keep the servers so a test can stop them and leave the call with nothing listening.
        servers = StandIns.fresh();
    }

    @Test
    public void sessionStartsAndStopsAndThenHasItsRecord() {
        Outcome<StartCharging.ResponseValues> start = run(new StartCharging(), new StartCharging.RequestValues(CONTRACT, PIN, EVSE_ID));
        assertTrue(start.success);
        String sessionId = start.response.chargingResultItem().sessionId();
        // A session that is still running is not done.
        assertFalse(chargingDone(sessionId));

        Outcome<StopCharging.ResponseValues> stop = run(new StopCharging(), new StopCharging.RequestValues(EVSE_ID, sessionId, CONTRACT, PIN));

        assertTrue(stop.success);
        // Stop answers with the same session id that start returned.
        assertEquals(sessionId, stop.response.chargingResultItem().sessionId());
        assertTrue(chargingDone(sessionId));
    }

    @Test
    public void stoppingASessionThatIsNotRunningAnswers400() {
        // An id that was never started here gets HTTP 400 from the server.
        Outcome<StopCharging.ResponseValues> stop = run(new StopCharging(), new StopCharging.RequestValues(EVSE_ID, "ended-elsewhere", CONTRACT, PIN));

        assertFalse(stop.success);
        assertEquals(400, stop.response.errorCode());
    }

    @Test
    public void stopWithNoServiceToAnswerFailsWithoutAStatus() {
        // With the servers stopped the call gets no HTTP answer at all, so errorCode falls back to
        // -1 instead of a status.
        servers.stop();

        Outcome<StopCharging.ResponseValues> stop = run(new StopCharging(), new StopCharging.RequestValues(EVSE_ID, "running", CONTRACT, PIN));

        assertFalse(stop.success);
        assertEquals(-1, stop.response.errorCode());
    }

    /**
     * Asks IsChargingDone about the session; the query itself must succeed, so a failing call
     * fails the test instead of reading as not done.
     */
    private static boolean chargingDone(String sessionId) {
        Outcome<IsChargingDone.ResponseValues> done = run(new IsChargingDone(), new IsChargingDone.RequestValues(sessionId));
        assertTrue(done.success);
        return done.response.chargingDone();
    }
}
