package com.redmadrobot.app.presentation.createfavourite.view;

import android.Manifest;
import android.content.Context;
import android.os.Build;

final class LocationPermissionHelper {
    /**
     * Only fine location; the same array is used for the check and for the request.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(CreateFavouriteMapFragment fragment) {
        // The Context cast selects the permission check, not the rationale check
        if (e.a.a_2.a((Context) fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.onMapFabClick();
        } else {
            // Request code 1 must match the check in handlePermissionResult, which ignores results
            // with any other code.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 1);
        }
    }

    static void handlePermissionResult(CreateFavouriteMapFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // Below API 23 (M), with the check failing, grantResults are not read and
            // onCurrentLocationClick runs.
            if (e.a.a_2.a(fragment.getActivity()) < Build.VERSION_CODES.M && !e.a.a_2.a((Context) fragment.getActivity(), LOCATION_PERMISSIONS)) {
                fragment.onCurrentLocationClick();
                return;
            }

            if (e.a.a_2.a(grantResults)) {
                fragment.onMapFabClick();
            } else {
                // This call has no Context cast, so it resolves to a different overload from the
                // check in requestLocationPermission; false leads to onLocationRetry.
                if (!e.a.a_2.a(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                    fragment.onLocationRetry();
                } else {
                    fragment.onCurrentLocationClick();
                }
            }
        }
    }
}
