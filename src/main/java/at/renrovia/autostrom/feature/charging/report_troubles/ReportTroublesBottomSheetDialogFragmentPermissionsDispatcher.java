/*
 * Opens the scanner only when the camera permission is held. If it is already granted, the
 * fragment's openReportTroubleScanner runs at once; otherwise the fragment requests it with code
 * 9. When the result is forwarded, the scanner opens only for that code and only if the grant
 * results pass verifyPermissions. A denial does nothing.
 */
package at.renrovia.autostrom.feature.charging.report_troubles;

import permissions.dispatcher.PermissionUtils;

final class ReportTroublesBottomSheetDialogFragmentPermissionsDispatcher {
  private static final int REQUEST_OPENREPORTTROUBLESCANNER = 9;

  private static final String[] PERMISSION_OPENREPORTTROUBLESCANNER = new String[] {"android.permission.CAMERA"};

  private ReportTroublesBottomSheetDialogFragmentPermissionsDispatcher() {
  }

  static void openReportTroubleScannerWithPermissionCheck(ReportTroublesBottomSheetDialogFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENREPORTTROUBLESCANNER)) {
      target.openReportTroubleScanner();
    } else {
      // Requesting through the fragment sends the result to the fragment's
      // onRequestPermissionsResult, which hands it back here.
      target.requestPermissions(PERMISSION_OPENREPORTTROUBLESCANNER, REQUEST_OPENREPORTTROUBLESCANNER);
    }
  }

  static void onRequestPermissionsResult(ReportTroublesBottomSheetDialogFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENREPORTTROUBLESCANNER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openReportTroubleScanner();
        }
      break;
      default:
      break;
    }
  }
}
