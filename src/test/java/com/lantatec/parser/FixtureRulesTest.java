/*
 * Checks three static helpers under the fixture and news screens. Parser splits a fixture download
 * into one title and its match rows. TimeZoneConverter moves London wall-clock times to the device
 * zone. BoldTextPositionHolder strips &&& markers and keeps their positions. Tests change the JVM
 * default zone, so restoreZone puts the captured one back after each test.
 */
package com.lantatec.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantatec.newsmessages.MessageList;
import com.lantatec.util.BoldTextPositionHolder;
import com.lantatec.util.TimeZoneConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** The rules under the fixture and news screens: line split, London time, bold markers. */
public class FixtureRulesTest {
	/**
	 * Captured when the test instance is built, before any test changes the default.
	 */
	private final TimeZone deviceZone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(deviceZone);
	}

	@Test
	public void parserSplitsTitleAndMatchLinesAtCommas() {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
		Parser.populateFixture(new ArrayList<String>(Arrays.asList("T,Opp,Type,Day,Hour,Ground,Comp",
				"Blues,Reds,Friendly,2026-07-04 18:05:09,2026-07-04 19:50:30,Away,Cup, Final")));
		FixtureTitle title = MessageList.getTitle();
		assertEquals("Opp|Day|Hour|Ground|Comp", title.getOpponentTeamName() + "|" + title.getDate() + "|"
				+ title.getTime() + "|" + title.getWhere() + "|" + title.getWhichTounament());
		MatchInfo match = Parser.getMatchData()[0];
		// Only the second line becomes a match; the first line becomes the title.
		assertEquals(1, Parser.getMatchData().length);
		assertEquals("Blues|Reds|Friendly|Away", match.getMyTeamName() + "|" + match.getOpponentTeamName() + "|"
				+ match.getDescription() + "|" + match.getWhere());
		// The last field takes the rest of the line.
		assertEquals("Cup, Final", match.getWhichTounament());
		assertEquals("2026-07-04 18:05:09", match.getStartDate().getYear() + "-" + match.getStartDate().getMonth() + "-"
				+ match.getStartDate().getDay() + " " + match.getStartTime().getHour() + ":"
				+ match.getStartTime().getMinute() + ":" + match.getStartTime().getSecond());
		assertEquals("04 19:50:30", match.getEndDate().getDay() + " " + match.getEndTime().getHour() + ":"
				+ match.getEndTime().getMinute() + ":" + match.getEndTime().getSecond());
	}

	@Test
	public void londonTimesBecomeDeviceTimesAndUnparsedOnesStay() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		// Tokyo is UTC+9. In July London is on UTC+1, so 12:00 moves 8 hours to 20:00. In January
		// London is on UTC+0, so it moves 9 hours to 21:00.
		assertEquals("2026-07-01 20:00:00", TimeZoneConverter.calculateTime("2026-07-01 12:00:00"));
		assertEquals("2026-01-01 21:00:00", TimeZoneConverter.calculateTime("2026-01-01 12:00:00"));
		assertEquals("next week", TimeZoneConverter.calculateTime("next week"));
	}

	@Test
	public void boldMarkersArePairedPositionsInTheStrippedText() {
		// Each marker records the index it falls at in the stripped text. Here they sit before b,
		// c, d and e, at 1, 2, 3 and 4, kept under key 10.
		assertEquals("abcde", BoldTextPositionHolder.parseAndSetboldLocation(10, "a&&&b&&&c&&&d&&&e"));
		assertEquals(Arrays.asList(1, 2, 3, 4), BoldTextPositionHolder.getLocation(10));
		// An odd marker is stripped, and no positions are kept.
		assertEquals("xy", BoldTextPositionHolder.parseAndSetboldLocation(11, "x&&&y"));
		assertNull(BoldTextPositionHolder.getLocation(11));
		// Cleaning drops the positions and leaves the holder ready for the next download.
		BoldTextPositionHolder.cleanHolder();
		assertNull(BoldTextPositionHolder.getLocation(10));
		// In "&&&a&&&" the markers fall before and after "a", at 0 and 1.
		BoldTextPositionHolder.setLocation(10, "&&&a&&&");
		assertEquals(Arrays.asList(0, 1), BoldTextPositionHolder.getLocation(10));
	}
}
