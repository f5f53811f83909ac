// Stand-in for Pollfish's survey-completed listener; no survey is ever completed here.
package com.pollfish.interfaces;

public interface PollfishSurveyCompletedListener {
	void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice);
}
