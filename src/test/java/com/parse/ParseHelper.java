package com.parse;

// Parse keeps static state across Robolectric tests (a second Parse.initialize fails, and
// Parse.destroy() throws under Robolectric): this resets it after each test.
public class ParseHelper {

	/**
	 * Drops the queue and both plugin registries, so Parse.initialize starts again from nothing.
	 */
	public static void reset() {
		Parse.eventuallyQueue = null;
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
	}
}
