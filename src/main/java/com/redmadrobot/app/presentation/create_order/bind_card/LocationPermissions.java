/*
 * Requests fine location access for ToListFragment2 and routes the outcome to one of its
 * callbacks. requestLocation either continues at once through onPreviousStep or starts a system
 * request with code 2. handlePermissionResult reacts only to that code: onPreviousStep on a grant,
 * onConfirm2 when the request is denied and no rationale is due, and onNextStep otherwise.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import android.Manifest;
import android.os.Build;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissions {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    static void requestLocation(ToListFragment2 fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.onPreviousStep();
        } else {
            // Code 2 must match the case label in handlePermissionResult, because any other
            // request code is ignored there without a callback.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 2);
        }
    }

    static void handlePermissionResult(ToListFragment2 fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2: {

                // When the target SDK is below Build.VERSION_CODES.M (23) and the permission is
                // not held, onNextStep runs and grantResults is never read.
                if (fragment.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                    fragment.onNextStep();
                    return;
                }

                // For example, grantResults {PERMISSION_GRANTED} leads to onPreviousStep, while
                // {PERMISSION_DENIED} falls through to the rationale check.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onPreviousStep();
                } else {
                    // The Activity overload tells whether a rationale should be shown
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                        fragment.onConfirm2();
                    } else {
                        fragment.onNextStep();
                    }
                }
                break;
            }
        }
    }
}
