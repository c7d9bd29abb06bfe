/*
 * Checks for a connected network and prepares HttpURLConnection requests with fixed timeouts.
 */
package com.valrebex.supertools.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and a missing active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** An unconnected request of the given method; a POST is ready for its body. */
	public static HttpURLConnection openConnection(Context context, String url, String method)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		// The limits are ten seconds to connect and fifteen per read. An expiry surfaces as an
		// IOException from whichever call touches the network.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(15000);
		if ("POST".equals(method)) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		}
		return conn;
	}
}
