package com.belrenix.cngmeter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class PlotMarkersClickListener implements View.OnClickListener {
	final home home;

	PlotMarkersClickListener(home owner) {
		home = owner;
	}
	@Override
	public void onClick(View v) {
		Context ctx = home.getApplicationContext();
		SharedPreferences sp = ctx.getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);

		// Null when no trip has stored a point yet.
		Integer lastMarkerId = sp.contains("id_") ? Integer.valueOf(sp.getString("id_","")) : null;
		double lat, lng;

		if (lastMarkerId==null)
		{
			return;
		}
		// Drop a marker for every stored point and move the camera to it
		for(int i=0; i<=lastMarkerId;i++)
		{
			lat=Double.parseDouble(sp.getString("lat"+i, ""));
			lng=Double.parseDouble(sp.getString("lng"+i, ""));

			LatLng place = new LatLng(lat, lng);
			home.map.addMarker(new MarkerOptions()
			.position(place)
			.title("Point: "+i)
			.icon(BitmapDescriptorFactory.fromResource(R.drawable.red)));

			// Zooms to 13.5 and keeps the map's current tilt and bearing.
			CameraPosition cameraPosition = new CameraPosition(
					new LatLng(lat, lng), 13.5F,home.map.getCameraPosition().tilt, home.map.getCameraPosition().bearing);
			home.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 3500, null);
		}
	}

}
