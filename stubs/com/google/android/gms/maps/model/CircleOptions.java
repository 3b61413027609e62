// Stand-in for Google Maps' CircleOptions: a circle's radius in metres; the centre, stroke and
// fill are taken and dropped, as nothing is drawn.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private double radius;

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public double getRadius() {
        return radius;
    }
}
