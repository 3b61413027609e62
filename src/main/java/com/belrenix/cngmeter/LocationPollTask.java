package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

class LocationPollTask implements Runnable {
	final service service;

	LocationPollTask(service owner) {
		service = owner;
	}
	
	// Stores the last known location as a numbered point and adds the distance travelled since the previous one; repeats every 13 seconds
	@SuppressLint({ "ShowToast", "NewApi" })
	@Override
	public void run() {
		Context ctx=service.getApplicationContext();
		SharedPreferences sp = ctx.getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
		SharedPreferences.Editor Ed=sp.edit();
		if (service.isOnline(service)){
			service.locationManager  = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
			service.lastLocation = service.locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER );
			if (service.lastLocation == null) {
				// No fix yet: nothing to store until the next poll.
				service.handler.postDelayed(this, 13000);
				return;
			}

			double lat = service.lastLocation.getLatitude();
			double lng = service.lastLocation.getLongitude();

			// The first reading only seeds the previous position, and no distance is added for it.
			if (service.lastLatitude == "null" && service.lastLongitude == "null")
			{
				service.lastLatitude = Double.toString(lat)  ;
				service.lastLongitude= Double.toString(lng) ;
			}
			else
			{
				Location locationA = new Location("locationA");
				locationA.setLatitude(Double.parseDouble(service.lastLatitude));
				locationA.setLongitude(Double.parseDouble(service.lastLongitude));

				// Straight-line distance in metres. For example, a move of 0.001 degrees of
				// latitude adds roughly 111 m to the stored total.
				double distanceBetweenTwo = service.lastLocation.distanceTo(locationA);

				double totalDistance = Double.parseDouble(sp.getString("distance", ""));

				totalDistance+=distanceBetweenTwo;

				Ed.putString("distance", Double.toString(totalDistance));
				Ed.commit();

				service.lastLatitude = Double.toString(lat)  ;
				service.lastLongitude = Double.toString(lng) ;
			}

			Ed.putString("latitude", Double.toString(lat));
			Ed.putString("longitude", Double.toString(lng));

			// Keys run lat0, lat1, and so on.
			Ed.putString("lat"+service.pointIndex, Double.toString(lat));
			Ed.putString("lng"+service.pointIndex, Double.toString(lng));
			// "id_" holds the newest point index, which the marker plotter uses as its inclusive
			// loop bound.
			Ed.putString("id_", Integer.toString(service.pointIndex));
			Ed.commit();
			service.pointIndex++;
		}

		service.handler.postDelayed(this, 13000);	
	}
}
