package com.lantatec.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantatec.config.Cache;
import com.lantatec.config.Constant;

/**
 * Thin wrapper over SharedPreferences. A "table" is a preference file name opened with
 * Context.MODE_PRIVATE. Cache.setContextOfApplication must run first.
 */
public class DB {

	/**
	 * Returns 0 both for a missing key and when any exception occurs, such as an unset context or
	 * a non-int value. A result of 0 cannot tell these cases apart.
	 */
	public static int getValue(String table, String columnname) {
		sop(6);
		int counter = 0;
		sop(7);
		try {
			sop(8);
			SharedPreferences settings = Cache.getContextOfApplication()
					.getSharedPreferences(table, Context.MODE_PRIVATE);
			sop(9);
			counter = settings.getInt(columnname, 0);
			sop(10);
		} catch (Exception ex) {
			sop(11);
		}
		return counter;
	}

	/**
	 * No try/catch, so an unset context throws here. commit() writes synchronously on the calling
	 * thread.
	 */
	public static void save(String table, String key, int value) {
		sop(12);
		// We need an Editor object to make preference changes.
		SharedPreferences settings = Cache.getContextOfApplication()
				.getSharedPreferences(table, Context.MODE_PRIVATE);
		sop(13);
		SharedPreferences.Editor editor = settings.edit();
		sop(14);
		editor.putInt(key, value);
		sop(15);
		// Commit the edits!
		editor.commit();
		sop(16);
	}

	/**
	 * No-op logging hooks.
	 */
	public static void sop(String msg) {
	}

	public static void sop(int msg) {
	}

	/**
	 * Missing key gives TABLE_MATCHES_DEFAULT_VALUE, but an exception gives "". Callers may see
	 * either value for "no data".
	 */
	public static String getMatchDetailFromDatabase(String key) {
		sop(6);
		String value = "";
		sop(7);
		try {
			sop("8, key=" + key);
			SharedPreferences settings = Cache.getContextOfApplication()
					.getSharedPreferences(Constant.TABLE_MATCHES, Context.MODE_PRIVATE);
			sop(9);
			value = settings.getString(key,
					Constant.TABLE_MATCHES_DEFAULT_VALUE);
			sop("Get key=" + key + ", value=" + value);
		} catch (Exception ex) {
			sop(11);
		}
		return value;
	}

	/**
	 * Writes into TABLE_MATCHES. It commits synchronously and throws if the context is unset.
	 */
	public static void setMatchDetailInDatabase(String key, String value) {
		sop(12);
		// We need an Editor object to make preference changes.
		SharedPreferences settings = Cache.getContextOfApplication()
				.getSharedPreferences(Constant.TABLE_MATCHES, Context.MODE_PRIVATE);
		sop(13);
		SharedPreferences.Editor editor = settings.edit();
		sop(14);
		editor.putString(key, value);
		sop("Save key=" + key + ", value=" + value);
		// Commit the edits!
		editor.commit();
		sop(16);
	}
}
