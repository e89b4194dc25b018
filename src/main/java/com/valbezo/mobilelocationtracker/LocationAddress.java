/*
 * Turns a latitude and longitude into a street address on a new background thread, so the blocking
 * Geocoder call stays off the caller's thread. The outcome always comes back as a Message to the
 * given handler, with what = 1 and the text under the "address" key. On failure that text is a
 * fixed error sentence. The handler's looper decides which thread handles it.
 */
package com.valbezo.mobilelocationtracker;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationAddress {
        private static final String TAG = "LocationAddress";

        public static void getAddressFromLocation(final double lat,
                        final double lon, final Context context, final Handler handler) {
                Thread thread = new Thread() {
                        @Override
                        public void run() {
                                // Uses the device's default locale for the language of the address
                                // text.
                                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                                String result = null;
                                try {
                                        // Asks for at most one match, so only the closest result
                                        // is used.
                                        List<Address> list = geocoder.getFromLocation(lat, lon, 1);
                                        if (list != null && list.size() > 0) {
                                                Address address = list.get(0);
                                                // joins the address lines of the first result
                                                StringBuilder sb = new StringBuilder();
                                                // The bound is inclusive. If an address has no
                                                // lines, the maximum index is -1 and the loop is
                                                // skipped, which gives "Address:" alone.
                                                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                                                {
                                                	// Appending "" adds no separator, so lines "A" and
                                                	// "B" become "AB".
                                                	sb.append(address.getAddressLine(i)).append("");
                                                }
                                                result = sb.toString();
                                        }
                                } catch (IOException e) {
                                        Log.e(TAG, "Unable connect to Geocoder", e);
                                } finally {
                                        // Runs on success and on IOException, so the handler is
                                        // always told something. An unchecked exception still
                                        // reaches this block, and the message is sent before that
                                        // exception ends the thread.
                                        Message msg = Message.obtain();
                                        msg.setTarget(handler);
                                        if (result != null) {
                                                msg.what = 1;
                                                Bundle bundle = new Bundle();
                                                result = "Address:" + result ;
                                                bundle.putString("address", result);
                                                msg.setData(bundle);
                                        } else {
                                                // Both branches use the same what code, so a
                                                // receiver can only tell success from failure by the
                                                // text.
                                                msg.what = 1;
                                                Bundle bundle = new Bundle();
                                                result = "Unable to get address for this lat-long.";
                                                bundle.putString("address", result);
                                                msg.setData(bundle);
                                        }
                                        msg.sendToTarget();
                                }
                        }
                };
                thread.start();
        }
}
