// Stand-in for the ad service's listener (com.google.android.gms.ads): the interstitial
// stand-in calls these when it is shown.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
