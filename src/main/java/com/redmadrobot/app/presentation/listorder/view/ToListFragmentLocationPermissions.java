/*
 * Gates ToListFragment actions on the fine-location permission. requestLocationPermission calls
 * onPrimaryAction when the permission is held, otherwise asks the system with request code 11.
 * handlePermissionResult maps the answer for that code to onPrimaryAction, onTertiaryAction or
 * onSecondaryAction.
 */
package com.redmadrobot.app.presentation.listorder.view;

import permissions.dispatcher.PermissionUtils;

final class ToListFragmentLocationPermissions {
  private static final String[] LOCATION_PERMISSIONS = new String[] {
    android.Manifest.permission.ACCESS_FINE_LOCATION
  };

  static void requestLocationPermission(ToListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(),
        LOCATION_PERMISSIONS)) {
      target.onPrimaryAction();
    } else {
      // Code 11 must equal the value checked in handlePermissionResult; results with any other
      // code are ignored there.
      target.requestPermissions(LOCATION_PERMISSIONS, 11);
    }
  }

  static void handlePermissionResult(ToListFragment target, int requestCode,
      int[] grantResults) {
    if (requestCode == 11) {
      // Apps targeting below API 23 cannot rely on the grant results, so check directly
      if (target.getActivity().getApplicationInfo().targetSdkVersion < android.os.Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(
          target.getActivity(), LOCATION_PERMISSIONS)) {
        target.onSecondaryAction();
        return;
      }

      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onPrimaryAction();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), LOCATION_PERMISSIONS)) {
        target.onTertiaryAction();
      } else {
        target.onSecondaryAction();
      }
    }
  }
}
