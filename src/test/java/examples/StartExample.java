/*
 * Launches gameActivity through create, start, resume and visible under Robolectric and lets three
 * seconds of main-looper time pass. It then prints the engine's current scene, the houseAds field
 * and an indented tree of that scene's entities, depth first.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mx.ralrotix.thuglife.gameActivity;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start command: Robolectric launches gameActivity as a phone would and this prints what the menu shows.
// Run by `mvn -B test -Dtest=StartExample` only; it asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		gameActivity activity = Robolectric.buildActivity(gameActivity.class).create().start().resume().visible().get();
		// Advances the main looper's clock by three seconds and runs whatever falls due, so
		// delayed posts from startup have run before the scene is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Scene menu = activity.getEngine().getScene();
		System.out.println("Scene: " + menu.getClass().getSimpleName() + ", house ad up: " + activity.houseAds);
		print(menu, "");
	}

	private static void print(IEntity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			// An anonymous subclass has an empty simple name, so its superclass names the entity
			// instead.
			Class<?> type = child.getClass().isAnonymousClass() ? child.getClass().getSuperclass() : child.getClass();
			// Text entities print their string in quotes instead of a type name.
			String what = child instanceof Text ? "\"" + ((Text) child).getText() + "\"" : type.getSimpleName();
			System.out.println(indent + what + " at (" + child.getX() + ", " + child.getY() + ")");
			// Recurses with two more spaces of indent per level of nesting.
			print(child, indent + "  ");
		}
	}
}
