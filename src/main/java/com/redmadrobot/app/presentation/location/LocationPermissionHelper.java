/*
 * Handles fine-location permission for SplashFragment. requestLocationPermission calls
 * onRetryClicked when the permission is already held, and otherwise asks the system for it with
 * request code 14. handlePermissionResult turns the answer for that code into one of three
 * fragment callbacks.
 */
package com.redmadrobot.app.presentation.location;

import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    private static final int LOCATION_PERMISSION_REQUEST = 14;
    private static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    static void requestLocationPermission(SplashFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
            fragment.onRetryClicked();
        } else {
            fragment.requestPermissions(locationPermissions, LOCATION_PERMISSION_REQUEST);
        }
    }

    static void handlePermissionResult(SplashFragment fragment, int requestCode,
            int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Below SDK level 23 rely on a direct permission check
            if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
                fragment.onSkipClicked();
                return;
            }

            // verifyPermissions decides from grantResults. On a denial, whether a rationale can
            // still be shown chooses between onContinueClicked (no rationale) and onSkipClicked.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.onRetryClicked();
            } else if(!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), locationPermissions)) {
                // Denied and no rationale can be shown any more
                fragment.onContinueClicked();
            } else {
                fragment.onSkipClicked();
            }
        }
    }
}
