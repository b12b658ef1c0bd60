package com.lantatec.parser;

/**
 * The fixture list's first line: the column titles, filled by Parser.populateFixture.
 */
public class FixtureTitle {
	private String myTeamName;
	private String opponentTeamName;
	private String description;
	private String date;
	private String time;
	private String where;
	private String whichTounament;

	public void setMyTeamName(String myTeamName) {
		this.myTeamName = myTeamName;
	}

	public void setOpponentTeamName(String opponentTeamName) {
		this.opponentTeamName = opponentTeamName;
	}

	public String getOpponentTeamName() {
		return opponentTeamName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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

	public void setWhere(String where) {
		this.where = where;
	}

	public String getWhere() {
		return where;
	}

	public void setWhichTounament(String whichTounament) {
		this.whichTounament = whichTounament;
	}

	public String getWhichTounament() {
		return whichTounament;
	}
}
