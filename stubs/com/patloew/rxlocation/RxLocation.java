// Stand-in for RxLocation (com.patloew.rxlocation), the Rx wrapper of the fused location provider.
// The device here is Android's own LocationManager: the launcher or a test sets the position and
// switches providers through it (under Robolectric, with ShadowLocationManager).
package com.patloew.rxlocation;

import android.content.Context;
import android.location.LocationManager;

public class RxLocation {
    private final Context context;

    public RxLocation(Context context) {
        this.context = context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationSettings settings() {
        return new LocationSettings(manager());
    }

    public FusedLocation location() {
        return new FusedLocation(manager());
    }
}
