// Stand-in for the Parse analytics service (com.parse): logs the app-open instead of sending it.
package com.parse;

import android.content.Intent;
import android.util.Log;

public class ParseAnalytics {

	public static void trackAppOpened(Intent intent) {
		Log.i("AnalyticsStandIn", "app opened: " + intent);
	}
}
