/*
 * Gates FavoriteAddressPickFragment's onSaveClicked() behind the fine-location permission. When
 * the permission is already held, requestLocationPermission() calls onSaveClicked() at once;
 * otherwise it asks the fragment to request the permission with code 9. The fragment must then
 * pass its permission result to handlePermissionResult(). For code 9, that method calls
 * onSaveClicked() on a grant and onDeleteClicked() on a refusal; any other code is ignored.
 */
package com.redmadrobot.app.presentation.favorite.address;

import android.Manifest;
import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class FavoriteAddressPickLocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(FavoriteAddressPickFragment locationFragment) {
        if(PermissionUtils.hasSelfPermissions(locationFragment.getActivity(), LOCATION_PERMISSIONS)) {
            locationFragment.onSaveClicked();
        } else {
            // Code 9 must match the check in handlePermissionResult, or the answer is silently
            // dropped.
            locationFragment.requestPermissions(LOCATION_PERMISSIONS, 9);
        }

    }

    static void handlePermissionResult(FavoriteAddressPickFragment locationFragment, int requestCode, int[] grantResults) {
        if(requestCode == 9) {
            // Below target SDK 23 the grant results are not reliable, so check the permission itself
            if(locationFragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(locationFragment.getActivity(), LOCATION_PERMISSIONS)) {
                locationFragment.onDeleteClicked();
            } else if(PermissionUtils.verifyPermissions(grantResults)) {
                locationFragment.onSaveClicked();
            } else {
                locationFragment.onDeleteClicked();
            }
        }

    }
}
