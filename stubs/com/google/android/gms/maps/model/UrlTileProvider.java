// Stand-in for Google Maps' UrlTileProvider (play-services-maps): tiles named by URL. The stand-in
// renderer draws no tiles, so nothing here fetches them.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
