// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom, 0f, 0f));
    }

    public static CameraUpdate zoomTo(float zoom) {
        // Resets tilt and bearing to zero; the real zoomTo keeps them and changes only the zoom.
        return new CameraUpdate(map -> new CameraPosition(map.getCameraPosition().target, zoom, 0f, 0f));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing);
        });
    }

    /** Fits the bounds into the map view; throws while the view has no size, as the real one does. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.view.getWidth(), height = map.view.getHeight();
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            return fit(bounds, width, height, padding);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> fit(bounds, width, height, padding));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double dx = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
        if (dx < 0) dx += 1;
        double dy = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
        double scale = Math.min((width - 2.0 * padding) / Math.max(dx, 1e-9), (height - 2.0 * padding) / Math.max(dy, 1e-9));
        float zoom = (float) (Math.log(Math.max(scale, 1) / Projection.TILE) / Math.log(2));
        return new CameraPosition(bounds.getCenter(), zoom, 0f, 0f);
    }
}
