// Stand-in for Google Maps' BitmapDescriptor (Google Play services, which this host lacks): the
// drawable resource of a marker's icon.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
