/*
 * Runs the fine-location permission flow for FromListFragment2. requestLocationPermission calls
 * onRetry at once when the permission is held, and otherwise asks the system with request code 3.
 * onRequestPermissionsResult maps the answer to onRetry, onRefresh or onClearClick.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import android.Manifest;
import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocationPermission(final FromListFragment2 fragment) {
        boolean granted = PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS);
        if(granted){
            fragment.onRetry();
        } else {
            // Code 3 must equal the check in onRequestPermissionsResult, or the answer is dropped.
            fragment.requestPermissions(PERMISSIONS, 3);
        }
    }

    static void onRequestPermissionsResult(final FromListFragment2 fragment, int requestCode, int[] grantResults) {
        if (requestCode != 3) return;

        final boolean isPreM = fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M;

        // Below target API 23 the grant results are not reliable, so the current state decides
        if (isPreM && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.onClearClick();
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.onRetry();
        } else {
            // Denied with no rationale to show, as after the user stops further prompts, gives
            // onRefresh. Denied with a rationale gives onClearClick, the same call as the pre-M
            // fallback.
            final boolean toSettings = !PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), PERMISSIONS);
            if (toSettings) {
                fragment.onRefresh();
            } else {
                fragment.onClearClick();
            }
        }
    }
}
