/*
 * Routes CreateFavouriteMapFragment through fine-location permission. It calls onMapFabClick at
 * once if the permission is held, and otherwise requests it with code 1. The answer is then mapped
 * to one fragment callback.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import android.Manifest;
import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(CreateFavouriteMapFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.onMapFabClick();
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 1);
        }
    }

    static void handlePermissionResult(CreateFavouriteMapFragment fragment, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored; 1 must match the code used in
        // requestLocationPermission.
        if (requestCode == 1) {
            // For apps targeting below API 23 (M), the grant array is not consulted; missing
            // permission leads to onCurrentLocationClick.
            if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                fragment.onCurrentLocationClick();
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.onMapFabClick();
            } else {
                // If no rationale should be shown after a denial, onLocationRetry runs; otherwise
                // onCurrentLocationClick runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                    fragment.onLocationRetry();
                } else {
                    fragment.onCurrentLocationClick();
                }
            }
        }
    }
}
