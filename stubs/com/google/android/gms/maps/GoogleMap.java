// Stand-in for Google Maps' GoogleMap (a renderer, not served here): it draws nothing and keeps
// what it is given, the markers, circles, camera position and my-location flag.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public final List<CircleOptions> circles = new ArrayList<CircleOptions>();
    public boolean myLocationEnabled;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    /** Told when a camera animation ends; the screens hand in none. */
    public interface CancelableCallback {
    }

    GoogleMap() {
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Returns nothing, unlike the real map, which returns the added Marker.
     */
    public final void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public final void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once: there is no frame to animate over. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cameraPosition = update.position;
    }

    /** Removes every marker and circle; the camera stays where it is. */
    public final void clear() {
        markers.clear();
        circles.clear();
    }
}
