// Stand-in for the analytics service's tracker (com.google.android.gms.analytics): logs each hit
// with the screen name instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("AnalyticsStandIn", trackingId + " " + hit + " screen=" + screenName);
	}
}
