/*
 * Holds the settings read from the server's config JSON: ad, analytics and Facebook identifiers, a
 * timestamp, several URLs, an about text, an update message and version code, and a list of tabs.
 * Each scalar field is a plain String that its setter stores as given, with no checks. Tabs are
 * appended one at a time through add, which creates the list on first use. cleanTabList drops the
 * list again, so getTabList returns null both before the first add and after a clean.
 */
package com.lantatec.bean;

import java.util.ArrayList;

public class ServerConfig {
	private String androidAdMob;
	private String androidAdMobInterstitial;
	private String androidAnalytic;
	private String timestamp;
	private String fixtureurl;
	private String recentposturl;
	private String aboutus;

	private ArrayList<TabInfo> tabInfoList;

	public void setAndroidAdMob(String androidAdMob) {
		this.androidAdMob = androidAdMob;
	}

	public String getAndroidAdMob() {
		return androidAdMob;
	}
	private String appUpdateMessage;


	public void setAppUpdateMessage(String appUpdateMessage) {
		this.appUpdateMessage = appUpdateMessage;
	}

	public String getAppUpdateMessage() {
		return appUpdateMessage;
	}

	
	private String updatedVersionCode;

	
	public void setUpdatedVersionCode(String updatedVersionCode) {
		this.updatedVersionCode = updatedVersionCode;
	}

	public String getUpdatedVersionCode() {
		return updatedVersionCode;
	}
	
	public void setAndroidAdMobInterstitial(String androidAdMobInterstitial) {
		this.androidAdMobInterstitial = androidAdMobInterstitial;
	}

	public String getAndroidAdMobInterstitial() {
		return androidAdMobInterstitial;
	}

	public void setAndroidAnalytic(String androidAnalytic) {
		this.androidAnalytic = androidAnalytic;
	}

	public String getAndroidAnalytic() {
		return androidAnalytic;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setFixtureUrl(String fixtureurl) {
		this.fixtureurl = fixtureurl;
	}

	public String getFixtureUrl() {
		return fixtureurl;
	}

	public void setRecentpostUrl(String recentposturl) {
		this.recentposturl = recentposturl;
	}

	public String getRecentpostUrl() {
		return recentposturl;
	}

	public void setAboutus(String aboutus) {
		this.aboutus = aboutus;
	}

	public String getAboutus() {
		return aboutus;
	}

	/**
	 * Creates the list lazily, so a config parsed with an empty tab array never gets one. Entries
	 * keep insertion order, and a null or duplicate tab is stored like any other.
	 */
	public void add(TabInfo tabInfo) {
		if(tabInfoList==null) {
			tabInfoList = new ArrayList<TabInfo>();
		}
		tabInfoList.add(tabInfo);
	}

	/**
	 * Returns the live field rather than a copy, so callers see later adds and share the list with
	 * this object.
	 */
	public ArrayList<TabInfo> getTabList() {
		return tabInfoList;
	}
	
	/**
	 * Empties the list before nulling the field, so a caller still holding the reference from
	 * getTabList also sees it empty.
	 */
	public void cleanTabList() {
		if(tabInfoList!=null) {
			tabInfoList.clear();
			tabInfoList=null;
		}
	}
	private String facebookId;
	private String facebookLiteId;
	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public String getFacebookLiteId() {
		return facebookLiteId;
	}

	public void setFacebookLiteId(String facebookLiteId) {
		this.facebookLiteId = facebookLiteId;
	}

}
