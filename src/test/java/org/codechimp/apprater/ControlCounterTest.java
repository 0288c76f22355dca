/*
 * Checks ControlCounter.isNthTime through its call pattern: each test records T for true and - for
 * false over repeated calls with one key.
 */
package org.codechimp.apprater;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlCounterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void trueOnTheNthCallThenCountsAgain() {
		StringBuilder calls = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			// With a count of 4 and no days, every fourth call is true, giving T on calls 4 and 8.
			calls.append(ControlCounter.isNthTime(context, "start", 4, 0) ? 'T' : '-');
		}
		assertEquals("---T---T", calls.toString());
	}

	@Test
	public void withDaysOnlyTheFirstRoundPassesUntilTheDaysAreOver() {
		StringBuilder calls = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			// With days 3, the second call passes, and the next round stays false until the days
			// have gone by.
			calls.append(ControlCounter.isNthTime(context, "rate", 2, 3) ? 'T' : '-');
		}
		assertEquals("-T--", calls.toString());
	}
}
