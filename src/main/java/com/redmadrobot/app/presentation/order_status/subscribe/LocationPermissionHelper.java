package com.redmadrobot.app.presentation.order_status.subscribe;

import android.content.Context;
import android.os.Build;
import e.a.a_2;

/**
 * Request code 10 links requestLocation to onRequestPermissionsResult. Changing one without the
 * other sends the result to the default branch, where it is ignored.
 */
final class LocationPermissionHelper {

  private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

  static void requestLocation(OrderStatusFragment target) {
    // The Context cast picks a different overload of a than the uncast call further down. Removing
    // the cast may change which overload runs.
    if (a_2.a((Context) target.getActivity(), LOCATION_PERMISSIONS)) {
      target.onStatusRefresh();
    } else {
      target.requestPermissions(LOCATION_PERMISSIONS, 10);
    }
  }

  static void onRequestPermissionsResult(OrderStatusFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 10:
        // Below Android M a missing permission cannot be granted at runtime
        if (a_2.a(target.getActivity()) < Build.VERSION_CODES.M && !a_2.a((Context) target.getActivity(), LOCATION_PERMISSIONS)) {
          target.onRouteRefresh();
          return;
        }
        if (a_2.a(grantResults)) {
          target.onStatusRefresh();
        } else {
          if (!a_2.a(target.getActivity(), LOCATION_PERMISSIONS)) {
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
