package com.lantatec.parser;

/**
 * Time part of a match's start or end, as the strings Parser cut from "Y-M-D H:M:S".
 */
public class MatchTime {
	private String hour;
	private String minute;
	private String second;

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getHour() {
		return hour;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public String getMinute() {
		return minute;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getSecond() {
		return second;
	}
}
