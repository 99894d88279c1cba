// Stand-in for Google Maps' Projection (play-services-maps): Web Mercator between the map stand-in's
// camera and the pixels of its view, with the map padding taken into account.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE = 256;
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double world() {
        return TILE * Math.pow(2, map.getCameraPosition().zoom);
    }

    /**
     * Tilt and bearing are ignored, so screen points match the library only for a flat, north-up
     * camera.
     */
    public Point toScreenLocation(LatLng location) {
        LatLng target = map.getCameraPosition().target;
        double world = world();
        return new Point(
                (int) Math.round(map.centerX() + (x(location.longitude) - x(target.longitude)) * world),
                (int) Math.round(map.centerY() + (y(location.latitude) - y(target.latitude)) * world));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = map.getCameraPosition().target;
        double world = world();
        double px = x(target.longitude) + (point.x - map.centerX()) / world;
        double py = y(target.latitude) + (point.y - map.centerY()) / world;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py))));
        return new LatLng(latitude, px * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, map.view.getHeight()));
        LatLng northeast = fromScreenLocation(new Point(map.view.getWidth(), 0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }
}
