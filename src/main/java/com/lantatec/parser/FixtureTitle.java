package com.lantatec.parser;

/**
 * The fixture list's first line: the column titles, filled by Parser.populateFixture. Its date
 * and time columns are titles too, so they are kept as plain strings.
 */
public class FixtureTitle extends MatchInfo {
	private String date;
	private String time;

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}
}
