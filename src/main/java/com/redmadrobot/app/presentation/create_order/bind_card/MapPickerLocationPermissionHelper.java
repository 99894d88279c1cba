/*
 * Runs the fine-location permission flow for MapPickerFragment. requestLocationPermission calls
 * onLocationSelected straight away when the permission is held; otherwise it asks the system using
 * request code 7. onRequestPermissionsResult maps the answer to onLocationSelected, onMapClick or
 * onMapReady.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import android.Manifest;
import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class MapPickerLocationPermissionHelper {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(final MapPickerFragment fragment) {
        boolean granted = PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS);
        if(granted){
            fragment.onLocationSelected();
        } else {
            // Code 7 must match the check at the top of onRequestPermissionsResult, or the result
            // is ignored.
            fragment.requestPermissions(PERMISSIONS, 7);
        }
    }

    static void onRequestPermissionsResult(final MapPickerFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode != 7) return;

        final boolean isPreM = fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M;

        // Below target API 23 the grant results are not reliable, so the current state decides
        if (isPreM && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.onMapReady();
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.onLocationSelected();
        } else {
            // A denial with no rationale to show, as after the user opts out of further prompts,
            // gives onMapClick. Otherwise onMapReady runs, the same call as the pre-M fallback.
            final boolean toSettings = !PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), PERMISSIONS);
            if (toSettings) {
                fragment.onMapClick();
            } else {
                fragment.onMapReady();
            }
        }
    }
}
