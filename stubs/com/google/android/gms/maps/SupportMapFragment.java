// Stand-in for Google Maps' SupportMapFragment, which no package registry here serves: a plain
// area in place of the rendered map, holding the one GoogleMap that the screens draw on.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View area = new View(getActivity());
        area.setBackgroundColor(Color.rgb(200, 230, 201));
        return area;
    }

    /**
     * Never null here, unlike the real fragment's map.
     */
    public final GoogleMap getMap() {
        return map;
    }
}
