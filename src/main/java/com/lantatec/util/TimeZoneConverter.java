/*
 * Converts a timestamp string from London time to the device's default time zone, in the same
 * year-month-day, 24-hour pattern, by parsing it to an absolute instant and formatting that
 * instant again.
 */
package com.lantatec.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneConverter {
	public static String calculateTime(String srcDate) {
		// Preset to the input, so a parse failure returns it unchanged.
		String destDate = srcDate;
		try {
			String srcDateFormatString = "yyyy-MM-dd HH:mm:ss";
			String destDateFormatString = "yyyy-MM-dd HH:mm:ss";
			//time zone of srcDate
			String srcTimeZone = "Europe/London";
			DateFormat srcDateFormat = new SimpleDateFormat(srcDateFormatString);
			srcDateFormat.setTimeZone(TimeZone.getTimeZone(srcTimeZone));
			//get device's current time zone as dest
			DateFormat destDateFormat = new SimpleDateFormat(destDateFormatString);
			destDateFormat.setTimeZone(TimeZone.getDefault());
			Date date = srcDateFormat.parse(srcDate);
			destDate = destDateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return destDate;
	}
}
