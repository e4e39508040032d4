package at.renrovia.autostrom.common;

import android.location.Location;

import java.io.Serializable;

/**
 * Parameters of a charging session. Location is not Serializable, so only its latitude and
 * longitude are kept.
 */
public class ChargingParameterItem implements Serializable {

    private final String chargingPointNumber;
    private final String contractId;
    private final String contractPin;
    private String sessionId;
    private Double latitude;
    private Double longitude;

    public ChargingParameterItem(String chargingPointNumber, String contractId, String contractPin,
                                 String sessionId) {
        this.chargingPointNumber = chargingPointNumber;
        this.contractId = contractId;
        this.contractPin = contractPin;
        this.sessionId = sessionId;
    }

    public String chargingPointNumber() {
        return chargingPointNumber;
    }

    public String contractId() {
        return contractId;
    }

    public String contractPin() {
        return contractPin;
    }

    public String sessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setLatLng(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    /**
     * The stored position as a new Location, null when none was stored.
     */
    public Location getLocation() {
        if (latitude == null || longitude == null) {
            return null;
        }
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
