/*
 * Plain holder for one parsed fixture line. Parser fills it field by field, with teams,
 * description, venue and competition as raw strings, and start and end split into separate date
 * and time parts.
 */
package com.lantatec.parser;

public class MatchInfo {
	private String myTeamName;
	private String opponentTeamName;
	private String description;
	/**
	 * Start and end parts come from timestamps that Parser has already passed through
	 * TimeZoneConverter.calculateTime. Each part is kept as text, so leading zeros survive.
	 */
	private MatchDate startDate;
	private MatchDate endDate;
	private MatchTime startTime;
	private MatchTime endTime;

	private String where;
	/**
	 * Parser fills this from the line's last field, so it holds everything after the sixth comma,
	 * including any further commas.
	 */
	private String whichTounament;

	public void setMyTeamName(String myTeamName) {
		this.myTeamName = myTeamName;
	}

	public String getMyTeamName() {
		return myTeamName;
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

	public String getDescription() {
		return description;
	}

	public void setStartDate(MatchDate startDate) {
		this.startDate = startDate;
	}

	public MatchDate getStartDate() {
		return startDate;
	}

	public void setEndDate(MatchDate endDate) {
		this.endDate = endDate;
	}

	public MatchDate getEndDate() {
		return endDate;
	}

	public void setStartTime(MatchTime startTime) {
		this.startTime = startTime;
	}

	public MatchTime getStartTime() {
		return startTime;
	}

	public void setEndTime(MatchTime endTime) {
		this.endTime = endTime;
	}

	public MatchTime getEndTime() {
		return endTime;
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
