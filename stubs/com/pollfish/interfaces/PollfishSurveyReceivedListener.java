// Stand-in for Pollfish's survey-received listener; no survey ever arrives here.
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
	void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}
