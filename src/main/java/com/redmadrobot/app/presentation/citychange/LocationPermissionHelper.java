/*
 * Gates a city change in CitySetupFragment behind the fine location permission. A request proceeds
 * at once when the permission is already held; otherwise it asks the system with request code 0.
 * The result handler then routes to onCityChangeRequested, onCityListRequested or onCityRestored.
 */
package com.redmadrobot.app.presentation.citychange;

import android.Manifest;
import android.os.Build;
import permissions.dispatcher.PermissionUtils;

/* package */ final class LocationPermissionHelper {

    private static final String[] permissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION };

    static void requestLocationPermission(CitySetupFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.onCityChangeRequested();
        } else {
            // Request code 0 must match the check in onRequestPermissionsResult, or the result is
            // ignored.
            fragment.requestPermissions(permissions, 0);
        }
    }

    static void onRequestPermissionsResult(CitySetupFragment fragment,
            int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // apps targeting below API 23 only hold the permission if it was granted at install time
            if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
                fragment.onCityRestored();
            } else if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.onCityChangeRequested();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions)) {
                fragment.onCityListRequested();
            } else {
                fragment.onCityRestored();
            }
        }
    }
}
