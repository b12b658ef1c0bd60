package com.lantatec.bean;

/**
 * One web tab of the server config: the tab's title and the URL its page loads.
 */
public class TabInfo {
	private String title;
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
