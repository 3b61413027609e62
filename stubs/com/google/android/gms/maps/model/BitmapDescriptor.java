// Stand-in for Google Maps' BitmapDescriptor: a marker's icon, which nothing here draws.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
