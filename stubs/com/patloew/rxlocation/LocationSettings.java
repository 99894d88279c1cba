// Stand-in for RxLocation's LocationSettings: settings checks answered from the device's providers.
package com.patloew.rxlocation;

import android.location.LocationManager;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import io.reactivex.Single;

public class LocationSettings {
    private final LocationManager manager;

    LocationSettings(LocationManager manager) {
        this.manager = manager;
    }

    public Single<LocationSettingsResult> check(LocationRequest request) {
        return Single.fromCallable(() -> new LocationSettingsResult(new LocationSettingsStates(
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    }

    /** There is no one to show a resolution dialog to: answers whether location is usable now. */
    public Single<Boolean> checkAndHandleResolution(LocationRequest request) {
        return check(request).map(result -> result.getLocationSettingsStates().isLocationUsable());
    }
}
