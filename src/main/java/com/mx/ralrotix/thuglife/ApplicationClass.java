/*
 * On start, initializes Parse with the app keys and then saves the current installation in the
 * background.
 */
package com.mx.ralrotix.thuglife;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class ApplicationClass extends Application {
	 @Override
	  public void onCreate() {
	    super.onCreate();

	    Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");


	    ParseInstallation.getCurrentInstallation().saveInBackground();
	    

	} 
}
