/*
 * Gathers app-wide constants: SharedPreferences file and key names used with DB, user-facing
 * labels and messages, content and market URI prefixes, header texts, and two mutable static
 * flags. It also provides sop, a trace hook whose bodies are empty.
 */
package com.lantatec.config;

public class Constant {
	/**
	 * As a compile-time constant, any branch on it is fixed when the code is compiled.
	 */
	public static final boolean DEBUG = false;
	public final static String SERVER_CONFIG_URL = "https://appconfig.example/mobileapps/mobileappconfig/ghjbconfig/gamehasjustbegunconfig.txt";// Replace your server config file URL here
	/**
	 * This int value and the key name below form a value/key pair; being an int, the value fits
	 * DB.save and DB.getValue.
	 */
	public final static int TAKE_MATCH_DATA_VERSION = 100;
	public final static String TAKE_MATCH_DATA_VERSION_KEY = "app_version";
	public static final String APP_GOGOLE_ANALYTIC_NAME = "LantaTecProductIdBlue";
	public static final String TABLE_RATE_MY_APP = "RATE_MY_APP";
	public static final String COUNTER_KEY = "counter";
	public final static String NETWORK_ERROR_TITLE = "Network Error";
	public final static String NETWORK_ERROR_TEXT = "Network error. You are not connected to internet, please check your network or data connection.";

	public final static String MATCH_ROW_NAME = "match";

	public final static String MAIN_ACTIVITY = "com.lantatec.blue.MainActivity";
	public final static String COLLECTION_DEMO_ACTIVITY = "com.lantatec.blue.NewsCollectionActivity";
	/**
	 * DB.getMatchDetailFromDatabase and DB.setMatchDetailInDatabase use this as the
	 * SharedPreferences file name for match entries.
	 */
	public final static String TABLE_MATCHES = "DB_MATCHES";
	public final static String FIXTURE_TIMESTAMP = "timestamp";
	public final static String TOTAL_NUMBER_OF_MATCHES_KEY = "totalnumberofmatches";

	/**
	 * DB.getMatchDetailFromDatabase returns this string when a key is absent, so a missing entry
	 * reads as this text rather than null or empty.
	 */
	public final static String TABLE_MATCHES_DEFAULT_VALUE = "NoValueAvailable";

	/**
	 * Unlike the other members, these two are non-final statics, so any code can change them and
	 * every later reader sees the new value.
	 */
	public static int AVAILABLE = 1;
	public static boolean BOOL_INTERNET_CONNECTION = false;

	public final static int CALENDAR_ID = 1;
	/**
	 * Base content URI of the Android calendar provider's events table.
	 */
	public final static String CALENDAR_URI = "content://com.android.calendar/events";
	public final static String SHATE_TEXT_TO_DOWNLOAD = "To get all Chelsea News and Updates, Real time Chat with fellow Chelsea Fans, Fixtures in Local Time, Live Score Updates and many more features, Please Download This Android app.";

	public static final String DATE_HEADER_TEXT = "DATE";
	public static final String TIME_HEADER_TEXT = "TIME";
	public static final String VENUE_HEADER_TEXT = "VENUE";
	public static final String TEAM_HEADER_TEXT = "TEAM";
	public static final String OPPONENT_HEADER_TEXT = "OPPONENT";
	public static final String COMP__HEADER_TEXT = "COMP";
	public static final String VS_TEXT = " vs ";
	public static final String AT_TEXT = "at ";
	public static final int NEWSTOSHOWCOUNT = 15;

	public static final String APP_VERSION = "APP_VERSION";

	public final static String RATE_APP = "Rate";
	public final static String SHARE = "Share App";
	public final static String UPDATE = "Update App";
	public final static String RATE_IT = "Please Rate";
	public final static String SHARE_TEXT = "Please share this app with your friends.";
	/**
	 * This is only a prefix: an application id is appended after "id=" to form the store link.
	 */
	public final static String MARKET_URI = "market://details?id=";
	public final static String MARKET_NETWORK_ERROR_TEXT = ", Network error, couldn't launch the android market.";

	public static final String TEXT_TOKEN = "&&&";

	public static final String EXIT_BUTTON = "Exit";

	public static final String CANCEL = "CANCEL";
	public static final String SKIP = "Skip";
	public static final String OK = "OK";
	public static final String LOADING = "Loading...";

	public static final String CALENDER_ALREADY_SYNCED_TEXT = "Calendar already Synced !!";
	public static final String CALENDER_SYNCED_TEXT = "Calendar Synced in your local time !";
	public static final String ISSUE_DELETE_TEXT = "Some problem in delete events in Calendar";
	public static final String APP_NAME = "Game Has Just Begun";

	/**
	 * Both overloads have empty bodies, so every trace call, such as the many in Parser, prints
	 * nothing. Only building the argument string costs time.
	 */
	public static void sop(String className, String string) {
	}

	public static void sop(String className, int string) {
	}

}
