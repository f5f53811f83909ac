// Stand-in for the Pollfish SDK: remembers its setup and whether the survey panel was asked for; with no server it never receives or completes a survey.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;

public final class PollFish {

	private static Activity activity;
	private static String apiKey;
	private static PollfishSurveyReceivedListener receivedListener;
	private static PollfishSurveyCompletedListener completedListener;
	private static boolean showing;

	private PollFish() {
	}

	public static void customInit(Activity act, String key, PollfishSurveyReceivedListener received, PollfishSurveyCompletedListener completed) {
		activity = act;
		apiKey = key;
		receivedListener = received;
		completedListener = completed;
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
