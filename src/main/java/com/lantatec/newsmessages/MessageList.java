/*
 * Keeps a static, lazily created list of Message objects and the current FixtureTitle, shared by
 * all callers. The private constructor leaves only static access.
 */
package com.lantatec.newsmessages;

import com.lantatec.parser.FixtureTitle;

import java.util.ArrayList;

public class MessageList {
	private static ArrayList<Message> messageList;
	private static FixtureTitle fixtureTitle;

	private MessageList() {
	}

	public static void setMessage(Message message) {
		if (messageList == null) {
			messageList = new ArrayList<Message>();
		}
		messageList.add(message);
	}

	/**
	 * Returns null, not an empty list, before the first setMessage call and after
	 * cleanMessageList.
	 */
	public static ArrayList<Message> getMessage() {
		return messageList;
	}

	public static void cleanMessageList() {
		if (messageList != null) {
			messageList.clear();
			messageList = null;
		}
	}

	public static void setTitle(FixtureTitle pFixtureTitle) {
		fixtureTitle = pFixtureTitle;
	}

	public static FixtureTitle getTitle() {
		return fixtureTitle;
	}

	public static void cleanFixtureTitle() {
		if (fixtureTitle != null) {
			fixtureTitle = null;
		}
	}

}
