/*
 * A static shortcut to ConnectionDetector's connected-network check.
 */
package com.valbezo.mobilelocationtracker;

import android.content.Context;

public class Network {
	public static boolean isNetworkAvailable(Context context) {
		return new ConnectionDetector(context).isConnectingToInternet();
	}
}
