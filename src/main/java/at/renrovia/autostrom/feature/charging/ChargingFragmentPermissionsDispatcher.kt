/*
 * Gates two fragment actions behind runtime permissions: starting charging needs both location
 * permissions, and opening the scanner needs the camera. Each check runs its action at once when
 * every listed permission is held; otherwise it requests them under its own request code. The
 * fragment's result callback forwards here, and the request code picks which action to resume.
 */
@file:JvmName("ChargingFragmentPermissionsDispatcher")

package at.renrovia.autostrom.feature.charging

import android.Manifest
import permissions.dispatcher.PermissionUtils

// region location permission
private const val REQUEST_STARTCHARGING = 7
private val PERMISSION_STARTCHARGING =
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun ChargingFragment.startChargingWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_STARTCHARGING)) {
        startCharging()
    } else {
        requestPermissions(PERMISSION_STARTCHARGING, REQUEST_STARTCHARGING)
    }
}
// endregion

// region camera permission
private const val REQUEST_OPENSCANNER = 6
private val PERMISSION_OPENSCANNER = arrayOf(Manifest.permission.CAMERA)

fun ChargingFragment.openScannerWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_OPENSCANNER)) {
        openScanner()
    } else {
        requestPermissions(PERMISSION_OPENSCANNER, REQUEST_OPENSCANNER)
    }
}
// endregion

fun ChargingFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // After a camera denial nothing further happens; the scanner simply stays closed.
        REQUEST_OPENSCANNER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openScanner()
            }
        }
        REQUEST_STARTCHARGING -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCharging()
            } else {
                // When no rationale would be shown after a denial, it is treated as
                // never-ask-again; both branches still start charging.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_STARTCHARGING
                    )
                ) {
                    onLocationPermissionNeverAskAgain()
                } else {
                    onLocationPermissionDenied()
                }
            }
        }
    }
}
