package at.renrovia.autostrom.common;

import at.renrovia.autostrom.common.cluster.StationsMapMarker;
import at.renrovia.etfdatasource.domain.ChargingStationItem;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

public class DistanceUtil {

    /**
     * A station counts as near a route within this distance of one of its waypoints.
     */
    private static final double NEARBY_ROUTE_METERS = 5000;

    /**
     * Markers of the stations lying within NEARBY_ROUTE_METERS of any waypoint, in the stations'
     * order, each station once.
     */
    public static List<StationsMapMarker> getStationsNearbyRoute(List<ChargingStationItem> stations,
                                                                 List<LatLng> waypoints) {
        List<StationsMapMarker> nearbyStations = new ArrayList<>();
        for (ChargingStationItem station : stations) {
            StationsMapMarker marker = new StationsMapMarker(station);
            for (LatLng waypoint : waypoints) {
                if (SphericalUtil.computeDistanceBetween(marker.getPosition(), waypoint) <= NEARBY_ROUTE_METERS) {
                    nearbyStations.add(marker);
                    break;
                }
            }
        }
        return nearbyStations;
    }
}
