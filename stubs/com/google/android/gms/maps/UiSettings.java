// Stand-in for Google Maps' UiSettings (play-services-maps): the map controls, kept as flags.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * These flags are only stored; no control is drawn and no gesture is turned on or off by them.
     */
    boolean myLocationButtonEnabled = true, compassEnabled = true, mapToolbarEnabled = true, rotateGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
