// Stand-in for Google Maps' TileProvider (play-services-maps): the source of an overlay's tiles.
package com.google.android.gms.maps.model;

public interface TileProvider {
}
