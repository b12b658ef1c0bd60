package com.lantatec.parser;

/**
 * Date part of a match's start or end, as the strings Parser cut from "Y-M-D H:M:S".
 */
public class MatchDate {
	private String year;
	private String month;
	private String day;

	public void setYear(String year) {
		this.year = year;
	}

	public String getYear() {
		return year;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getMonth() {
		return month;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getDay() {
		return day;
	}
}
