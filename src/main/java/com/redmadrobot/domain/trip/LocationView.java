package com.redmadrobot.domain.trip;

import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.model.point.FullInfoPoint;

public interface LocationView {

    void showPoint(FullInfoPoint point);

    /**
     * Returns the stored location synchronously, or null when there is none.
     */
    LatLng getLocation();

    void hideLocation();
}
