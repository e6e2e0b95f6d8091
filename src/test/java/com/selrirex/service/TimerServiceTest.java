package com.selrirex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

/** A tick shows the elapsed time as hh:mm:ss to the timer screen; type 9 stops the service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimerServiceTest {

	@Test
	public void tickBroadcastsTheElapsedTimeAndType9Stops() {
		TimerService service = Robolectric.buildService(TimerService.class).create().get();
		service.elapsedSeconds = 3724;
		new TimerTickTask(service).run();
		ShadowLooper.idleMainLooper();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("com.selrirex.timer.activityget", last.getAction());
		assertEquals("01:02:05", last.getStringExtra("time"));

		service.sendBroadcast(new Intent("com.selrirex.timer.serviceget").putExtra("type", 9));
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
