/*
 * Gates FavoriteAddressTitleFragment's onSaveClicked() behind the fine-location permission. When
 * the permission is already held, requestLocationPermission() calls onSaveClicked() directly;
 * otherwise it requests the permission with code 8. handlePermissionResult() must be given the
 * resulting callback. For code 8, it calls onSaveClicked() on a grant and onDeleteClicked() on a
 * refusal; results with other codes are ignored.
 */
package com.redmadrobot.app.presentation.favorite.address;

import android.Manifest;
import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(FavoriteAddressTitleFragment permissionsFragment) {
        if (PermissionUtils.hasSelfPermissions(permissionsFragment.getActivity(), LOCATION_PERMISSIONS)) {
            permissionsFragment.onSaveClicked();

        } else {
            // Code 8 must equal the value handlePermissionResult checks, or the result is never
            // acted on.
            permissionsFragment.requestPermissions(LOCATION_PERMISSIONS, 8);
        }
    }

    static void handlePermissionResult(FavoriteAddressTitleFragment locationFragment, int requestCode, int[] grantResults) {
        if (requestCode == 8) {
            // Below target SDK 23 the grant results are not reliable, so check the permission itself
            if (locationFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(locationFragment.getActivity(), LOCATION_PERMISSIONS)) {
                locationFragment.onDeleteClicked();
                // Returning here keeps the grant-results check below from also running, which
                // could otherwise call onSaveClicked() after onDeleteClicked().
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                locationFragment.onSaveClicked();

            } else {
                locationFragment.onDeleteClicked();
            }
        }
    }
}
