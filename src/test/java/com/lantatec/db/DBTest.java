/*
 * Checks, under Robolectric, that DB reads back a saved counter, and that a key never saved, even
 * under a table that holds it, reads as 0. A missing match detail reads as the string
 * "NoValueAvailable".
 */
package com.lantatec.db;

import static org.junit.Assert.assertEquals;

import com.lantatec.config.Cache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored counters, and what missing keys read as. */
@RunWith(RobolectricTestRunner.class)
public class DBTest {

	@Before
	public void setContext() {
		// Runs before each test, so the application context is in place before any DB call.
		Cache.setContextOfApplication(RuntimeEnvironment.getApplication());
	}

	@Test
	public void savedCounterReadsBack() {
		DB.save("RATE_MY_APP", "counter", 5);
		assertEquals(5, DB.getValue("RATE_MY_APP", "counter"));
	}

	@Test
	public void missingKeysReadZeroOrTheNoValueMarker() {
		DB.save("RATE_MY_APP", "counter", 5);
		assertEquals(0, DB.getValue("RATE_MY_APP", "other"));
		assertEquals(0, DB.getValue("OTHER_TABLE", "counter"));
		assertEquals("NoValueAvailable", DB.getMatchDetailFromDatabase("timestamp"));
	}
}
