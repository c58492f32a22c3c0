package com.google.android.gms.maps.model;

/**
 * Stand-in for the Play services maps LatLng, which no registry here serves: an immutable
 * latitude/longitude pair in degrees, with only the members that part 023 uses.
 */
public final class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
