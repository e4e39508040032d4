/*
 * Checks the log detail screen that opens when the first charging-log row is tapped. It logs in,
 * opens the logs of the contract tab through ContractLogsTest.openLogs, taps row 0 and waits for
 * LogDetailFragment to be shown. It then checks the station name, the single map marker at the
 * station's coordinates, and the two sessions listed for that station.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractLogsTest.openLogs;
import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.contract.logs_detail.LogDetailFragment;
import at.renrovia.autostrom.testing.HostActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.standin.StandInMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A tapped log row: its station on the map and the sessions charged there.
 */
@RunWith(RobolectricTestRunner.class)
public class LogDetailTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  @Test
  public void aTappedLogShowsItsStationAndTheSessionsThere() throws Exception {
    standIns();
    login(ANNA, ANNA_PASSWORD);
    HostActivity host = contractTab().get();
    RecyclerView logs = openLogs(host);
    // clickRow needs a bound holder at position 0, which exists only after the list has loaded and
    // laid out.
    waitUntil(() -> logs.findViewHolderForAdapterPosition(0) != null);

    clickRow(logs, 0);

    waitUntil(() -> shown(host, LogDetailFragment.class) != null);
    assertEquals("Minimundus Parkplatz", ((TextView) host.findViewById(R.id.out_log_detail_station_name)).getText().toString());
    // StandInMap.of gives access to the markers placed on this map view, and the marker arrives
    // after the fragment shows, hence the wait.
    StandInMap map = StandInMap.of(host.findViewById(R.id.map_log_detail));
    waitUntil(() -> map.getMarkers().size() == 1);
    LatLng station = map.getMarkers().get(0).getPosition();
    // Coordinates are doubles, so they are compared with a tolerance of 1e-6 degrees.
    assertEquals(46.617, station.latitude, 1e-6);
    assertEquals(14.26, station.longitude, 1e-6);
    RecyclerView sessions = host.findViewById(R.id.list_log_detail_logs);
    waitUntil(() -> sessions.getAdapter().getItemCount() == 2);
    List<String> rows = rows(sessions);
    // Both rows must name the station, and the row texts serve as the failure message so a
    // mismatch shows what was listed.
    assertEquals(rows.toString(), 2, rows.stream().filter(row -> row.contains("Minimundus Parkplatz")).count());
  }
}
