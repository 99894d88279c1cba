/*
 * Gates ToListFragment2 actions on the fine-location permission. requestLocationPermission runs
 * onItemSelected at once when the permission is held, otherwise asks the system with request code
 * 13. handlePermissionResult maps the answer for that code to onItemSelected, onNewRouteClick or
 * onMapClick.
 */
package com.redmadrobot.app.presentation.listorder.view;

import permissions.dispatcher.PermissionUtils;

final class ToListFragment2LocationPermissions {
  private static final String[] LOCATION_PERMISSIONS = new String[] {
    android.Manifest.permission.ACCESS_FINE_LOCATION
  };

  static void requestLocationPermission(ToListFragment2 target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(),
        LOCATION_PERMISSIONS)) {
      target.onItemSelected();
    } else {
      // Code 13 must equal the value checked in handlePermissionResult; results with any other
      // code are ignored there.
      target.requestPermissions(LOCATION_PERMISSIONS, 13);
    }
  }

  static void handlePermissionResult(ToListFragment2 target, int requestCode,
      int[] grantResults) {
    if (requestCode == 13) {
      // Apps targeting below API 23 cannot rely on the grant results, so check directly
      if (target.getActivity().getApplicationInfo().targetSdkVersion < android.os.Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(
          target.getActivity(), LOCATION_PERMISSIONS)) {
        target.onMapClick();
        return;
      }

      // Granted leads to the same action as a permission that was already held.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onItemSelected();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), LOCATION_PERMISSIONS)) {
        target.onNewRouteClick();
      } else {
        target.onMapClick();
      }
    }
  }
}
