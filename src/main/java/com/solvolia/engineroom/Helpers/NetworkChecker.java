/*
 * Checks connectivity on demand by asking the system's connectivity service for the active network
 * on every call, with nothing cached between calls.
 */
package com.solvolia.engineroom.Helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkChecker {
	final Context context;

	public NetworkChecker(final Context c) {
		context = c;
	}

	public boolean isConnected() {
		final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as not connected.
		return info != null && info.isConnected();
	}
}
