/*
 * Holds process-wide static references (the application Context, an Intent, the MainActivity, the
 * parsed ServerConfig and an interstitial ad) so other classes can reach them without passing them
 * around. Every field starts null and stays null until its setter runs. DB reads the Context from
 * here, so setContextOfApplication must run before any DB call.
 */
package com.lantatec.config;

import android.content.Context;
import android.content.Intent;

import com.lantatec.bean.ServerConfig;
import com.lantatec.blue.MainActivity;
import com.google.android.gms.ads.InterstitialAd;

public class Cache {
	/**
	 * DB reads this on every SharedPreferences access, so it must be set first.
	 */
	private static Context contextOfApplication = null;

	private static Intent collectionDemoActivityIntent = null;

	private static MainActivity mainActivity = null;
	private static ServerConfig configObject = null;
	private static InterstitialAd interstitial = null;

	public static Context getContextOfApplication() {
		return Cache.contextOfApplication;
	}

	public static void setContextOfApplication(Context contextOfApplication) {
		Cache.contextOfApplication = contextOfApplication;
	}

	public static Intent getCollectionDemoActivityIntent() {
		return collectionDemoActivityIntent;
	}

	public static void setCollectionDemoActivityIntent(
			Intent collectionDemoActivityIntent) {
		Cache.collectionDemoActivityIntent = collectionDemoActivityIntent;
	}

	public static MainActivity getMainActivity() {
		return mainActivity;
	}

	public static void setMainActivity(MainActivity mainActivity) {
		Cache.mainActivity = mainActivity;
	}

	public static ServerConfig getConfigObject() {
		return configObject;
	}

	public static void setConfigObject(ServerConfig configObject) {
		Cache.configObject = configObject;
	}

	public static InterstitialAd getInterstitialAd() {
		return interstitial;
	}

	public static void setInterstitialAd(InterstitialAd interstitial) {
		Cache.interstitial = interstitial;
	}

	/**
	 * Returns false both when no ad has been stored and when the stored ad has not finished
	 * loading.
	 */
	public static boolean isInterstitialAdLoaded() {
		if (interstitial != null && interstitial.isLoaded()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Requires setInterstitialAd to have stored an ad; isInterstitialAdLoaded reports whether that
	 * ad is ready to show.
	 */
	public static void displayInterstitial() {
		interstitial.show();
	}
}
