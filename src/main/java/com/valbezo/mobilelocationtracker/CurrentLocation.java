/*
 * Shows every stored location on a Google map: it reads all rows from the location table, drops a
 * marker for each, and draws a blue geodesic polyline through the distinct coordinates, ending
 * back at the first one. The camera then zooms to the last row read, and the map type comes from a
 * saved preference.
 */
package com.valbezo.mobilelocationtracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CurrentLocation extends Activity {
	GoogleMap map;
	/**
	 * Parallel lists: index i of lats and index i of langs together form the i-th polyline vertex.
	 */
	ArrayList<Double>lats;
	ArrayList<Double>langs;
	int index=0;
	PolylineOptions po;
	DBAdapter db3;
	Cursor c;
	/**
	 * First stored point, appended to the end of the polyline so that the drawn path returns to
	 * where it started.
	 */
	LatLng temp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_current_location);
		lats=new ArrayList<Double>();
		langs=new ArrayList<Double>();
		po=new PolylineOptions();
		db3=new DBAdapter(getApplicationContext());
		try {
			db3.openDatabase();
		} catch (Exception e) {
		e.printStackTrace();
		}
		map=((MapFragment)getFragmentManager().findFragmentById(R.id.map)).getMap();
		c=db3.getavalues();
		// Needs at least one row, because the first row is read right away. DataActivity opens
		// this screen only when the cursor count is non-zero.
		c.moveToFirst();
		MarkerOptions mp=new MarkerOptions();
		String lat,lng;
		// The query selects all columns in table order (date, lat, lon, address), so index 1 is
		// latitude and index 2 is longitude.
		lat=c.getString(1);
        lng=c.getString(2);
        temp=new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
		for(int i=0;i<c.getCount();i++)
		{
			 lat=c.getString(1);
		     lng=c.getString(2);
			mp.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
			// A row is skipped only when its latitude already appears somewhere in lats and its
			// longitude somewhere in langs. The two need not come from the same earlier row.
			if(lats.contains(Double.parseDouble(lat))&&langs.contains(Double.parseDouble(lng)))
			{
				   //No need to add, as it is already present
			}
			else{
				lats.add(Double.parseDouble(lat));
				langs.add(Double.parseDouble(lng));
			}
			 // A marker is added for every row, duplicates included. Only the polyline vertices
			 // are de-duplicated.
			 map.addMarker(mp);
			 Log.d(lat, c.getString(1));
			 Log.d(lng, c.getString(2));
			 if(i<c.getCount())
				 c.moveToNext();
		}
		c.close();
		db3.closeDatabase();
		for(int i=0;i<lats.size();i++)
		{
			po.add(new LatLng(lats.get(i),langs.get(i)));
		}
        // For example, rows A, B, C give the vertices A, B, C, A.
        po.add(temp);
		po.width(5);
		po.color(Color.BLUE);
		po.geodesic(true);
		map.addPolyline(po);
		// After the loop, lat and lng hold the last row read, so the camera centres there at zoom
		// level 18.
		map.animateCamera(CameraUpdateFactory
				.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 18));

		SharedPreferences sp=getSharedPreferences("map", MODE_PRIVATE);
		// If the key is absent or holds any other value, no branch matches and the map keeps its
		// default type.
		String maptype=sp.getString("maptype", null);
		if("normal".equals(maptype))
		{
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}
		else if("hybrid".equals(maptype))
		{
			map.setMapType(GoogleMap.MAP_TYPE_HYBRID);	
		}
		else if("satellite".equals(maptype))
		{
			map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}
		else if("terrain".equals(maptype))
		{
			map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
		}
	}

}
