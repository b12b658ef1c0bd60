/*
 * Reports whether the device's active network is connected. Having no active network at all counts
 * as offline.
 */
package com.lantatec.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

	public static boolean isInternetAvailable(Context context) {

		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();

		if (info == null) {
			return false;
		}

		return info.isConnected();
	}

}
