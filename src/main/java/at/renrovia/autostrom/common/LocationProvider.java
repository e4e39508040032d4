package at.renrovia.autostrom.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import at.renrovia.autostrom.application.ETFMobilityApplication;

/**
 * The device position from the platform's GPS provider. Callers check the location permissions
 * before asking for a position.
 */
public class LocationProvider {

    private static final long UPDATE_INTERVAL_MILLIS = 10000;
    private static final float UPDATE_DISTANCE_METERS = 10;

    private static LocationProvider instance;

    private final LocationManager locationManager;
    private Location lastLocation;

    private LocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void init() {
        instance = new LocationProvider(ETFMobilityApplication.get());
    }

    public static LocationProvider get() {
        return instance;
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Keeps the latest position from here on, so getCurrentLocation can answer at once.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MILLIS,
                UPDATE_DISTANCE_METERS, new Listener(location -> lastLocation = location),
                Looper.getMainLooper());
    }

    /**
     * Answers with the latest kept position, else with the next fix of the GPS provider.
     */
    @SuppressLint("MissingPermission")
    public void getCurrentLocation(CurrentLocationCallback callback) {
        if (lastLocation != null) {
            callback.locationLoaded(lastLocation);
        } else {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new Listener(callback),
                    Looper.getMainLooper());
        }
    }

    public interface CurrentLocationCallback {
        void locationLoaded(Location location);
    }

    private static class Listener implements LocationListener {

        private final CurrentLocationCallback callback;

        Listener(CurrentLocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.locationLoaded(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
