/*
 * Checks, through the Parse SDK, what reaches the server under each request path. The installation
 * save needs no action from the test, because Robolectric has already created the application
 * before the test body runs. A push open is sent as a broadcast, and the test then checks the
 * started activity and two tracked events. Parse posts in the background, so results are awaited
 * by polling.
 */
package com.mx.ralrotix.thuglife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parseserver.ParseServer;

// App start and push open through the real Parse SDK, against the server stand-in on this machine
@RunWith(RobolectricTestRunner.class)
public class ParseTest {

	// what the server kept under a path, once it holds something (Parse posts in the background)
	private static List<String> awaitKept(String path) throws InterruptedException {
		// Polls at most 150 times with 100 ms sleeps, so it waits up to about 15 seconds. It
		// returns as soon as something is kept, and otherwise returns the empty list for the
		// caller's assertion to fail.
		for (int i = 0; i < 150 && ParseServer.kept(path).isEmpty(); i++) {
			// Runs work posted to the main looper so that Parse's callbacks can proceed between
			// polls.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		return ParseServer.kept(path);
	}

	@Test
	public void appStartSavesTheCurrentInstallation() throws Exception {
		// Robolectric runs TestApplicationClass, which is a subclass, so the check passes through
		// inheritance.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
		List<String> installations = awaitKept("/1/classes/_Installation");
		assertFalse(installations.isEmpty());
		assertTrue(installations.get(0).contains("installationId"));
	}

	@Test
	public void pushOpenIsTrackedAndStartsTheGameAsANewTask() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Setting the package limits delivery to this app's own receivers.
		Intent push = new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName());
		// The push hash is given so that the tracked AppOpened event can be matched by it below.
		push.putExtra("com.parse.Data", "{\"alert\":\"Thug Life\",\"push_hash\":\"hash42\"}");
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(gameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(push.getStringExtra("com.parse.Data"), started.getStringExtra("com.parse.Data"));
		// The game is started from a receiver rather than an activity, so the start needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(awaitKept("/1/events/AppOpened").get(0).contains("hash42"));
		assertTrue(awaitKept("/1/events/CustomPushOpen").get(0).contains("AppIsOpen"));
	}
}
