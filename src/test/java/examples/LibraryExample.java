/*
 * Prints, without asserting anything, how a SingleParallaxEntity shifts the child it draws and how
 * an AbstractAsyncOperation reports that it has finished. Robolectric supplies the main Looper the
 * operation posts its listener call to.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.SingleParallaxEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.pelraro.android.mytarget.core.async.AbstractAsyncOperation;

// The library parts, one short use each: run by `mvn -B test -Dtest=LibraryExample` only.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryExample {

	@Test
	public void parallaxEntity() {
		Rectangle cloud = new Rectangle(0, 0, 100, 40, null) {
			@Override
			public void onDraw(GLState pGLState, Camera pCamera) {
				// Index 12 of the model-view matrix is the x translation, the same value
				// SingleParallaxEntityTest reads, so this prints how far the entity shifted the
				// cloud.
				System.out.println("  cloud drawn shifted by " + pGLState.getModelViewGLMatrix(new float[16])[12]);
			}
		};
		// The last argument true makes it move from the start; SingleParallaxEntityTest passes
		// false and sees no shift until resumeMovement.
		SingleParallaxEntity entity = new SingleParallaxEntity(0.5f, 20f, cloud, true);
		// At the rate SingleParallaxEntityTest shows, 3 s at 20 per second gives offset 60, times
		// factor 0.5 a shift of 30; the stop holds it there and the 1 s resume adds 10.
		entity.calculateOffset(3f);
		System.out.println("After 3 s at 20/s, factor 0.5:");
		entity.onDraw(new GLState(), null);
		entity.stopMovement();
		entity.calculateOffset(3f);
		System.out.println("Stopped for 3 s:");
		entity.onDraw(new GLState(), null);
		entity.resumeMovement();
		entity.calculateOffset(1f);
		System.out.println("Resumed for 1 s:");
		entity.onDraw(new GLState(), null);
	}

	@Test
	public void asyncOperation() {
		AbstractAsyncOperation download = new AbstractAsyncOperation() {
			@Override
			public void start(Context context) {
				super.start(context);
				// finish runs on a worker that start joins, so finish has run before start
				// returns, yet the listener is only queued to the main looper.
				Thread worker = new Thread(() -> finish(true));
				worker.start();
				try {
					worker.join();
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the interruption is not lost.
					Thread.currentThread().interrupt();
				}
			}
		};
		download.setListener(operation -> System.out.println("Finished, done: " + operation.isDone() + ", on the main thread: "
				+ (Looper.myLooper() == Looper.getMainLooper())));
		download.start(null);
		System.out.println("Started; the listener waits for the main thread");
		// Running the main looper's queue is what delivers the listener call, so the listener
		// reports true for the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
