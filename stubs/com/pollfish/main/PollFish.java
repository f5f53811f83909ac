// Stand-in for the Pollfish SDK: with no survey server it never receives or completes a survey, so it
// never calls the listeners it is given; show() only marks the survey panel as asked for.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;

public final class PollFish {

	private static boolean showing;

	private PollFish() {
	}

	public static void customInit(Activity act, String key, PollfishSurveyReceivedListener received, PollfishSurveyCompletedListener completed) {
	}

	public static void show() {
		showing = true;
	}

	public static void hide() {
		showing = false;
	}

	public static boolean isShowing() {
		return showing;
	}
}
