/*
 * Guards the avatar picker with the CAMERA runtime permission. pickImageWithPermissionCheck either
 * calls pickImage at once or requests the permission. onRequestPermissionsResult then continues
 * with pickImage when the permission is granted, and with pickImageWithoutCamera when it is
 * denied, whether or not a rationale would be shown.
 */
package at.renrovia.autostrom.feature.profile;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unchecked", "deprecation"})
final class BaseProfileFragmentPermissionsDispatcher {
  // Request code that onRequestPermissionsResult matches on; results with any other code are
  // ignored.
  private static final int REQUEST_PICKIMAGE = 2;

  private static final String[] PERMISSION_PICKIMAGE = new String[] {"android.permission.CAMERA"};

  private BaseProfileFragmentPermissionsDispatcher() {
  }

  static void pickImageWithPermissionCheck(@NonNull BaseProfileFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_PICKIMAGE)) {
      target.pickImage();
    } else {
      target.requestPermissions(PERMISSION_PICKIMAGE, REQUEST_PICKIMAGE);
    }
  }

  static void onRequestPermissionsResult(@NonNull BaseProfileFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKIMAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.pickImage();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKIMAGE)) {
          target.pickImageWithoutCamera();
        } else {
          target.pickImageWithoutCamera();
        }
      }
      break;
      default:
      break;
    }
  }
}
