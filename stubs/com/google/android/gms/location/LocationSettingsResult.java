// Stand-in for play-services-location's LocationSettingsResult: the answer to a settings check.
package com.google.android.gms.location;

public final class LocationSettingsResult {
    private final LocationSettingsStates states;

    public LocationSettingsResult(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
