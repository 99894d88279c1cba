// Stand-in for Google Maps' LatLngBounds (play-services-maps): a south-west/north-east box.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check that south is at most north; the library throws IllegalArgumentException
     * in that case.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2;
        double lng = southwest.longitude <= northeast.longitude
                ? (southwest.longitude + northeast.longitude) / 2
                : (southwest.longitude + northeast.longitude + 360.0) / 2;
        return new LatLng(lat, lng);
    }

    public boolean contains(LatLng point) {
        boolean lat = southwest.latitude <= point.latitude && point.latitude <= northeast.latitude;
        boolean lng = southwest.longitude <= northeast.longitude
                ? southwest.longitude <= point.longitude && point.longitude <= northeast.longitude
                : southwest.longitude <= point.longitude || point.longitude <= northeast.longitude;
        return lat && lng;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN, east = Double.NaN;

        /**
         * Longitude widens by plain min and max; the library picks the narrower box, even across
         * the antimeridian.
         */
        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            if (Double.isNaN(west)) {
                west = east = point.longitude;
            } else if (point.longitude < west) {
                west = point.longitude;
            } else if (point.longitude > east) {
                east = point.longitude;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
