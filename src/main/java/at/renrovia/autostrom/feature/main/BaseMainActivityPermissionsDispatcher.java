/*
 * Guards BaseMainActivity.getLocation behind both the coarse and fine location permissions. It
 * calls getLocation at once when both are held; otherwise it requests them and calls it from the
 * permission result, only if every one was granted.
 */
package at.renrovia.autostrom.feature.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BaseMainActivityPermissionsDispatcher {

  private static final int REQUEST_GETLOCATION = 0;

  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private BaseMainActivityPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(BaseMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void onRequestPermissionsResult(BaseMainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
      // A partial grant, such as coarse only, does not trigger getLocation.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getLocation();
        }
      break;
      default:
      break;
    }
  }
}
