package at.renrovia.autostrom.common.cluster;

import at.renrovia.etfdatasource.domain.ChargingStationItem;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Map marker of one charging station, placed at the station's position and drawn with its icon.
 */
public class StationsMapMarker implements ClusterItem {

    private final ChargingStationItem chargingStation;

    public StationsMapMarker(ChargingStationItem chargingStation) {
        this.chargingStation = chargingStation;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(chargingStation.getLat().doubleValue(), chargingStation.getLng().doubleValue());
    }

    @Override
    public String getTitle() {
        return chargingStation.getName();
    }

    @Override
    public String getSnippet() {
        return null;
    }

    /**
     * URL of the station's icon.
     */
    public String markerImage() {
        return chargingStation.getIcon();
    }
}
