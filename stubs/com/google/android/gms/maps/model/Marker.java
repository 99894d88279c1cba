// Stand-in for Google Maps' Marker (play-services-maps): a marker the map stand-in keeps in its list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float alpha = 1f;
    private final float zIndex;

    /**
     * The options' anchor is dropped, unlike the library's marker, which draws and hit-tests by
     * it.
     */
    public Marker(List<Marker> owner, MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("no position");
        this.owner = owner;
        position = options.position;
        icon = options.icon;
        rotation = options.rotation;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null");
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        owner.remove(this);
    }
}
