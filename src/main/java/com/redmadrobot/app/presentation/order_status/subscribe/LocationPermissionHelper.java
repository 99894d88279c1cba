/*
 * Gates a status refresh on the fine-location permission for OrderStatusFragment.
 * requestLocation() refreshes at once when the permission is held and otherwise asks Android with
 * request code 10. onRequestPermissionsResult() handles only that code: it refreshes the status
 * when the permission is granted and chooses between onCarRefresh() and onRouteRefresh() when it
 * is denied.
 */
package com.redmadrobot.app.presentation.order_status.subscribe;

import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

  private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

  static void requestLocation(OrderStatusFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), LOCATION_PERMISSIONS)) {
      target.onStatusRefresh();
    } else {
      target.requestPermissions(LOCATION_PERMISSIONS, 10);
    }
  }

  static void onRequestPermissionsResult(OrderStatusFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 10:
        // Below Android M a missing permission cannot be granted at runtime
        if (target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), LOCATION_PERMISSIONS)) {
          target.onRouteRefresh();
          return;
        }
        // On a grant the status refreshes. On a denial, onRouteRefresh() runs when the rationale
        // can still be shown, and onCarRefresh() runs when it cannot.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onStatusRefresh();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), LOCATION_PERMISSIONS)) {
            target.onCarRefresh();
          } else {
            target.onRouteRefresh();
          }
        }
        break;
      default:
        break;
    }
  }

}
