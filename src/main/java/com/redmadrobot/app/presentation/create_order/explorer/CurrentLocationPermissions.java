/*
 * Asks for fine location access for CreateOrderFragment and turns the outcome into one of its
 * callbacks. requestLocation either calls onLocationGranted at once when access is already held,
 * or starts a system request with code 5. handlePermissionResult acts only on that code:
 * onLocationGranted on a grant, onLocationPermanentlyDenied when the request is refused and no
 * rationale is due, and showLocationRationale otherwise.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import android.Manifest;
import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class CurrentLocationPermissions {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    static void requestLocation(CreateOrderFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.onLocationGranted();
        } else {
            // Code 5 must stay equal to the case label in handlePermissionResult, because results
            // with any other code get no callback.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 5);
        }
    }

    static void handlePermissionResult(CreateOrderFragment fragment, int requestCode,
                                       int[] grantResults) {
        switch (requestCode) {
            case 5: {

                // When the target SDK is below Build.VERSION_CODES.M (23) and the permission is
                // not held, the rationale is shown and grantResults is never read.
                if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                    fragment.showLocationRationale();
                    return;
                }

                // For example, grantResults {PERMISSION_GRANTED} reaches onLocationGranted;
                // {PERMISSION_DENIED} goes on to the rationale check below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onLocationGranted();
                } else {
                    // The Activity overload tells whether a rationale should be shown
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                        fragment.onLocationPermanentlyDenied();
                    } else {
                        fragment.showLocationRationale();
                    }
                }
                break;
            }
        }
    }
}
