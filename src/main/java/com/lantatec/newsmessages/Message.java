package com.lantatec.newsmessages;

/**
 * One news post as the splash screen reads it: plain-text title and content, the post's id and
 * the first https link of its content.
 */
public class Message {
	private String title;
	private String id;
	private String content;
	private String faceBookUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setID(String id) {
		this.id = id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setFaceBookUrl(String faceBookUrl) {
		this.faceBookUrl = faceBookUrl;
	}

	public String getFaceBookUrl() {
		return faceBookUrl;
	}
}
