/*
 * Pins the default time zone to GMT+8 before each test and restores the saved one after, so the
 * expected strings don't depend on the machine running the test.
 */
package com.selrirex.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server's times are epoch seconds; the screens show them as the pattern asks. */
public class DateUtilsTest {

	private TimeZone saved;

	@Before
	public void setUp() {
		saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(saved);
	}

	@Test
	public void secondsAreFormattedInThePatternTheScreenAsks() {
		// 1700000000 s is 22:13 UTC; eight hours later, past midnight, it reads 06:13 on the next
		// day.
		assertEquals("2023-11-15 06:13", DateUtils.formatTime("1700000000", "yyyy-MM-dd HH:mm"));
		assertEquals("2023-11-15", DateUtils.getRuleTime("1700000000", "yyyy-MM-dd"));
	}
}
