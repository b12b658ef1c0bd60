/*
 * Turns a list of comma-separated fixture lines into objects. The first line becomes a
 * FixtureTitle handed to MessageList, and each later line becomes a MatchInfo stored in a static
 * array that getMatchData returns. Fields are cut with indexOf and substring one comma at a time,
 * so every line must give its seven fields in a fixed order. Start and end timestamps go through
 * TimeZoneConverter.calculateTime before being split into date and time parts. All state is
 * static, so each populateFixture call replaces the previous result.
 */
package com.lantatec.parser;

import com.lantatec.config.Constant;
import com.lantatec.newsmessages.MessageList;
import com.lantatec.util.TimeZoneConverter;

import java.util.ArrayList;

public class Parser {

	/**
	 * Holds one entry per fixture line after the title, at that line's index minus one. A new
	 * array replaces it at the start of each populateFixture call.
	 */
	private static MatchInfo[] allMatchInfo;
	/**
	 * Scratch references reused across lines. Each iteration assigns a fresh object, and the array
	 * or MessageList keeps the one before.
	 */
	private static MatchInfo matchInfo;
	private static FixtureTitle fixtureTitle;

	private static String TAG = "Parser";

	private Parser() {
	}

	/**
	 * Returns null until populateFixture has run once.
	 */
	public static MatchInfo[] getMatchData() {
		return allMatchInfo;
	}

	/**
	 * Precondition: the list starts with the title line. With N lines the array gets N - 1 slots;
	 * for example, a title plus three fixtures gives size 4 and an array of length 3 filled at
	 * 0..2. An empty list gives size -1, which throws NegativeArraySizeException.
	 */
	public static void populateFixture(ArrayList<String> fixtureListArray) {
		Constant.sop(TAG, "matchCount " + fixtureListArray.size());
		int matchCount = fixtureListArray.size();
		allMatchInfo = new MatchInfo[matchCount - 1];
		for (int z = 0; z < matchCount; z++) {
			String match = fixtureListArray.get(z);
			int firstIndex;
			int lastIndex;
			// Only index 0 is the title. Its date and time fields are stored as raw strings,
			// without time zone conversion.
			if (z == 0) {

				/**
				 * The first line is the fixture title: team1, team2, match
				 * type, date, time, place name, competition name
				 */
				fixtureTitle = new FixtureTitle();
				Constant.sop(TAG, "match = " + match);

				// Each field runs from firstIndex up to the next comma, and firstIndex then moves
				// one past that comma. For "A,B,..." the first comma is at 1, giving "A" and a
				// next start of 2. A missing comma makes indexOf return -1, and substring then
				// throws StringIndexOutOfBoundsException.
				firstIndex = 0;
				lastIndex = match.indexOf(",");
				String myTeam = match.substring(firstIndex, lastIndex);
				fixtureTitle.setMyTeamName(myTeam);
				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);

				String opponentTeamName = match.substring(firstIndex, lastIndex);
				fixtureTitle.setOpponentTeamName(opponentTeamName);

				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);

				String description = match.substring(firstIndex, lastIndex);
				fixtureTitle.setDescription(description);
				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);
				String date = match.substring(firstIndex, lastIndex);
				fixtureTitle.setDate(date);

				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);
				String time = match.substring(firstIndex, lastIndex);
				fixtureTitle.setTime(time);

				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);
				String where = match.substring(firstIndex, lastIndex);

				fixtureTitle.setWhere(where);

				firstIndex = lastIndex + 1;
				// The seventh field has no trailing comma, so it takes the rest of the line.
				String whichTournament = match.substring(firstIndex);

				fixtureTitle.setWhichTounament(whichTournament);

				// Publishes the title through MessageList, where getTitle returns it.
				MessageList.setTitle(fixtureTitle);

			} else {
				matchInfo = new MatchInfo();
				/**
				 * Parse each line and store in array. first value is name of
				 * team1,2nd is name of team2,3rd is type of match,4th is
				 * starting date & time(TZ), 5th is ending date & time(TZ),6th
				 * is place name, 7th is competition name
				 */

				Constant.sop(TAG, "match = " + match);

				// Same seven-field walk as the title. Fields four and five, however, are full
				// timestamps that are converted and then split further.
				firstIndex = 0;
				lastIndex = match.indexOf(",");
				String myTeam = match.substring(firstIndex, lastIndex);
				matchInfo.setMyTeamName(myTeam);
				Constant.sop(TAG, "setMyTeamName " + matchInfo.getMyTeamName());
				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);

				String opponentTeamName = match.substring(firstIndex, lastIndex);
				matchInfo.setOpponentTeamName(opponentTeamName);
				Constant.sop(TAG, "setOpponentTeamName " + matchInfo.getOpponentTeamName());
				firstIndex = lastIndex + 1;

				lastIndex = match.indexOf(",", firstIndex);

				String description = match.substring(firstIndex, lastIndex);
				matchInfo.setDescription(description);
				Constant.sop(TAG, "setDescription " + matchInfo.getDescription());
				firstIndex = lastIndex + 1;

				// starting date & time
				lastIndex = match.indexOf(",", firstIndex);
				String startDateTime = match.substring(firstIndex, lastIndex);
				Constant.sop(TAG, "before conversion date & time = " + startDateTime);
				// The raw field is replaced by the converted string. The splitting below expects
				// that result to read "Y-M-D h:m:s", with '-', a space and ':' as separators.
				startDateTime = TimeZoneConverter.calculateTime(startDateTime);
				Constant.sop(TAG, "after conversion date & time = " + startDateTime);
				MatchDate startDate = new MatchDate();
				MatchTime startTime = new MatchTime();

				// parse the date
				int subFirstIndex = 0;
				// Separate sub-indices walk the timestamp: year ends at the first '-', month at
				// the second, day at the space, hour at the next ':', minute at the ':' after
				// that, and seconds take the rest. So "Y-M-D h:m:s" yields Y, M, D, h, m and s as
				// strings.
				int subLastIndex = startDateTime.indexOf("-");
				String year = startDateTime.substring(subFirstIndex, subLastIndex);
				startDate.setYear(year);
				Constant.sop(TAG, "getYear " + startDate.getYear());
				// get month
				subFirstIndex = subLastIndex + 1;
				subLastIndex = startDateTime.indexOf("-", subFirstIndex);
				String month = startDateTime.substring(subFirstIndex, subLastIndex);
				startDate.setMonth(month);
				Constant.sop(TAG, "getMonth " + startDate.getMonth());
				// get day
				subFirstIndex = subLastIndex + 1;
				subLastIndex = startDateTime.indexOf(" ", subFirstIndex);
				String day = startDateTime.substring(subFirstIndex, subLastIndex);
				startDate.setDay(day);
				Constant.sop(TAG, "getDay " + startDate.getDay());

				// parse time
				// get hour
				subFirstIndex = subLastIndex + 1;
				subLastIndex = startDateTime.indexOf(":", subFirstIndex);
				String hour = startDateTime.substring(subFirstIndex, subLastIndex);
				startTime.setHour(hour);
				Constant.sop(TAG, "getHour " + startTime.getHour());
				// get minutes
				subFirstIndex = subLastIndex + 1;
				subLastIndex = startDateTime.indexOf(":", subFirstIndex);
				String minute = startDateTime.substring(subFirstIndex, subLastIndex);
				startTime.setMinute(minute);
				Constant.sop(TAG, "getMinute " + startTime.getMinute());
				// get seconds
				subFirstIndex = subLastIndex + 1;
				String second = startDateTime.substring(subFirstIndex);
				startTime.setSecond(second);
				Constant.sop(TAG, "getSecond " + startTime.getSecond());

				matchInfo.setStartDate(startDate);
				matchInfo.setStartTime(startTime);

				Constant.sop(TAG, "getStartDate " + matchInfo.getStartDate());
				Constant.sop(TAG, "getStartTime " + matchInfo.getStartTime());

				// lastIndex still marks the comma after the start timestamp, because the sub-parse
				// used its own indices. The end timestamp begins just past that comma.
				firstIndex = lastIndex + 1;

				// ending date & time
				lastIndex = match.indexOf(",", firstIndex);
				// The end timestamp is converted and split exactly like the start, reusing the
				// year through second variables.
				String endDateTime = match.substring(firstIndex, lastIndex);
				Constant.sop(TAG, "before conversion date & time = " + endDateTime);
				endDateTime = TimeZoneConverter.calculateTime(endDateTime);
				Constant.sop(TAG, "after conversion date & time = " + endDateTime);
				MatchDate endDate = new MatchDate();
				MatchTime endTime = new MatchTime();
				// parse the date
				subFirstIndex = 0;
				subLastIndex = endDateTime.indexOf("-");
				year = endDateTime.substring(subFirstIndex, subLastIndex);
				endDate.setYear(year);
				Constant.sop(TAG, "getYear " + endDate.getYear());
				// get month
				subFirstIndex = subLastIndex + 1;
				subLastIndex = endDateTime.indexOf("-", subFirstIndex);
				month = endDateTime.substring(subFirstIndex, subLastIndex);
				endDate.setMonth(month);
				Constant.sop(TAG, "getMonth " + endDate.getMonth());
				// get day
				subFirstIndex = subLastIndex + 1;
				subLastIndex = endDateTime.indexOf(" ", subFirstIndex);
				day = endDateTime.substring(subFirstIndex, subLastIndex);
				endDate.setDay(day);
				Constant.sop(TAG, "getDay " + endDate.getDay());

				// parse time
				// get hour
				subFirstIndex = subLastIndex + 1;
				subLastIndex = endDateTime.indexOf(":", subFirstIndex);
				hour = endDateTime.substring(subFirstIndex, subLastIndex);
				endTime.setHour(hour);
				Constant.sop(TAG, "getHour " + endTime.getHour());
				// get minutes
				subFirstIndex = subLastIndex + 1;
				subLastIndex = endDateTime.indexOf(":", subFirstIndex);
				minute = endDateTime.substring(subFirstIndex, subLastIndex);
				endTime.setMinute(minute);
				Constant.sop(TAG, "getMinute " + endTime.getMinute());
				// get seconds
				subFirstIndex = subLastIndex + 1;
				second = endDateTime.substring(subFirstIndex);
				endTime.setSecond(second);
				Constant.sop(TAG, "getSecond " + endTime.getSecond());

				matchInfo.setEndDate(endDate);
				matchInfo.setEndTime(endTime);

				Constant.sop(TAG, "getEndDate " + matchInfo.getEndDate());
				Constant.sop(TAG, "getEndTime " + matchInfo.getEndTime());

				firstIndex = lastIndex + 1;

				// Sixth field, the place name, ends at the comma before the competition.
				lastIndex = match.indexOf(",", firstIndex);
				String where = match.substring(firstIndex, lastIndex);

				matchInfo.setWhere(where);
				Constant.sop(TAG, "setWhere " + matchInfo.getWhere());

				firstIndex = lastIndex + 1;
				String whichTournament = match.substring(firstIndex);

				matchInfo.setWhichTounament(whichTournament);

				Constant.sop(TAG, "setWhichTounament " + matchInfo.getWhichTounament());

				// The shift by one accounts for the title at index 0. The last line, z =
				// matchCount - 1, lands at the final slot, matchCount - 2.
				allMatchInfo[z - 1] = matchInfo;
				Constant.sop(TAG, "allMatchInfo length =" + allMatchInfo.length);
			}
		}

	}

}
