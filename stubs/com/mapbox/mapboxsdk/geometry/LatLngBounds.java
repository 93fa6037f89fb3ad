// Stand-in for the map renderer's bounds: the north-east and south-west corners.
package com.mapbox.mapboxsdk.geometry;

/**
 * from checks nothing here, while Mapbox's from throws on invalid latitudes.
 */
public final class LatLngBounds {
    private final LatLng northEast;
    private final LatLng southWest;

    private LatLngBounds(LatLng northEast, LatLng southWest) {
        this.northEast = northEast;
        this.southWest = southWest;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(new LatLng(latNorth, lonEast), new LatLng(latSouth, lonWest));
    }

    public LatLng getNorthEast() {
        return northEast;
    }

    public LatLng getSouthWest() {
        return southWest;
    }
}
