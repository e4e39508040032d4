package at.renrovia.autostrom.data.source.remote;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The routes found between two positions.
 */
public class RouteListEntity {

    @SerializedName("routes")
    private List<RouteEntity> routes;

    public List<RouteEntity> routes() {
        return routes;
    }

    public static class RouteEntity {

        /**
         * The route's course from start to end, each point as {"latitude": .., "longitude": ..}.
         */
        @SerializedName("waypoints")
        private List<LatLng> waypoints;

        public List<LatLng> waypoints() {
            return waypoints;
        }
    }
}
