/*
 * Checks AbstractAsyncOperation through a subclass whose start finishes on a worker thread before
 * returning. A failed finish raises the failure count and leaves it not done, and a later success
 * marks it done without changing the count. The listener is called only once the main looper runs,
 * and not at all if it is removed before then.
 */
package ru.pelraro.android.mytarget.core.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbstractAsyncOperationTest {

	// finishes on a worker thread with the outcome it is given
	static class Operation extends AbstractAsyncOperation {
		/**
		 * The outcome passed to finish; false on the first start.
		 */
		boolean succeeds;

		@Override
		public void start(Context context) {
			super.start(context);
			Thread worker = new Thread(() -> finish(succeeds));
			worker.start();
			try {
				// Joining makes finish complete before start returns, so isDone and
				// getFailureCount can be checked at once.
				worker.join();
			} catch (InterruptedException e) {
				// An interrupt fails the test rather than leaving finish possibly unrun.
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void countsFailuresAndTellsItsListenerOnTheMainThreadOnceFinished() {
		Operation operation = new Operation();
		List<Looper> toldOn = new ArrayList<Looper>();
		AsyncOperation.AsyncOperationListener listener = finished -> {
			assertSame(operation, finished);
			toldOn.add(Looper.myLooper());
		};
		operation.setListener(listener);

		operation.start(null);
		assertFalse(operation.isDone());
		assertEquals(1, operation.getFailureCount());
		// The call is queued on the main looper; it is delivered only when that looper is idled
		// below.
		assertTrue("told only on the main thread", toldOn.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(Looper.getMainLooper()), toldOn);

		operation.succeeds = true;
		operation.start(null);
		assertTrue(operation.isDone());
		assertEquals(1, operation.getFailureCount());
		// Cleared after the second finish but before the looper runs, so the queued call finds no
		// listener: the listener is looked up at delivery, not at finish.
		operation.setListener(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("no listener, no call", 1, toldOn.size());
	}
}
