package at.renrovia.autostrom.common;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import at.renrovia.autostrom.application.ETFMobilityApplication;

/**
 * Whether the app holds the runtime permissions its features need.
 */
public class PermissionsManager {

    public static boolean areLocationPermissionsGranted() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isCameraPermissionsGranted() {
        return isGranted(Manifest.permission.CAMERA);
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(ETFMobilityApplication.get(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
