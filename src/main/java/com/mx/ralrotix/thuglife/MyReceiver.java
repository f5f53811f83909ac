/*
 * Handles the opening of a Parse push notification. It records the app open and a custom event,
 * then launches the game activity with the push's extras.
 */
package com.mx.ralrotix.thuglife;

import android.content.Context;
import android.content.Intent;

import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

public class MyReceiver extends
		ParsePushBroadcastReceiver {

	@Override
	  public void onPushOpen(Context context, Intent intent) {
	    ParseAnalytics.trackAppOpenedInBackground(intent);

	    Map<String, String> dimensions = new HashMap<String, String>();
	    // This single dimension is attached to the CustomPushOpen event sent below.
	    dimensions.put("AppIsOpen", "Open");
	    // Send the name and dimensions to Parse along with the event.
	    ParseAnalytics.trackEventInBackground("CustomPushOpen", dimensions);

	    Intent i = new Intent(context, gameActivity.class);
	    i.putExtras(intent.getExtras());
	    // A receiver's context is not an Activity, so starting an activity from it requires a new
	    // task.
	    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    context.startActivity(i);
	  }

}
