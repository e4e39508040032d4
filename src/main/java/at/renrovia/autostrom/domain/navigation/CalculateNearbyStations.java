/*
 * Reduces a route's waypoint list to a sample, asks DistanceUtil for the charging stations near
 * those sampled points, and hands the resulting map markers to the use case callback.
 * RequestValues carries the waypoints and station list into executeUseCase, and ResponseValues
 * carries the marker list back out through onSuccess.
 */
package at.renrovia.autostrom.domain.navigation;

import android.util.Log;

import at.renrovia.autostrom.common.DistanceUtil;
import at.renrovia.autostrom.common.cluster.StationsMapMarker;
import at.renrovia.etfdatasource.domain.ChargingStationItem;

import com.google.android.gms.maps.model.LatLng;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class CalculateNearbyStations extends UseCase<CalculateNearbyStations.RequestValues, CalculateNearbyStations.ResponseValues> {

    private static final String TAG = "CalculateNearbyStations";


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // check only every 30th waypoint plus the last one
        List<LatLng> waypointsToCheck = new ArrayList<>();
        // Takes indices 0, 30, 60 and so on; with 65 waypoints that gives 0, 30 and 60.
        for(int i=0; i<requestValues.waypoints.size(); i += 30) {
            waypointsToCheck.add(requestValues.waypoints.get(i));
        }
        // Appends the final waypoint unless an equal LatLng was already sampled, so the route's
        // end is always checked; 65 waypoints yield four points (0, 30, 60, 64). An empty waypoint
        // list makes get(-1) throw IndexOutOfBoundsException here.
        if(!waypointsToCheck.contains(requestValues.waypoints.get(requestValues.waypoints.size()-1))) {
            waypointsToCheck.add(requestValues.waypoints.get(requestValues.waypoints.size() - 1));
        }
        Log.v(TAG, "[executeUseCase] waypoints to check: " + waypointsToCheck.size() + ", stations to check: " + requestValues.chargingStations.size());
        List<StationsMapMarker> stationsNearbyRoute = DistanceUtil.getStationsNearbyRoute(requestValues.chargingStations, waypointsToCheck);

        ResponseValues responseValues = new ResponseValues();
        responseValues.nearbyStations = stationsNearbyRoute;
        // Success is reported from within executeUseCase itself; this method never calls a failure
        // callback.
        getUseCaseCallback().onSuccess(responseValues);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final List<LatLng> waypoints;

        private final List<ChargingStationItem> chargingStations;

        public RequestValues(List<LatLng> waypoints, List<ChargingStationItem> chargingStations) {
            this.waypoints = waypoints;
            this.chargingStations = chargingStations;
        }

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private List<StationsMapMarker> nearbyStations;

        public List<StationsMapMarker> nearbyStations() {
            return nearbyStations;
        }
    }
}
