// Stand-in for Google Maps' TileOverlay (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * This only holds the provider; no tile is ever requested from it.
 */
public final class TileOverlay {
    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options) {
        tileProvider = options.tileProvider;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
