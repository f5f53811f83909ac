package com.mx.ralrotix.thuglife;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.parse.ParseHelper;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import parseserver.ParseServer;

// ApplicationClass as Robolectric runs it in every test (Robolectric picks a "Test" + name class):
// the permissions the manifest asks for are granted, as a phone does at install, Parse's server
// stand-in runs (once per test JVM) before Parse starts, and Parse is reset after each test.
public class TestApplicationClass extends ApplicationClass implements TestLifecycleApplication {

	@Override
	public void onCreate() {
		try {
			// Runs before super.onCreate, which initialises Parse against this server.
			ParseServer.start();
			// Without these grants, code checking the manifest's permissions would behave as if
			// they were refused.
			shadowOf(this).grantPermissions(getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}

	@Override
	public void beforeTest(Method method) {
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		// Parse keeps static state, and the next test's application initialises it again.
		ParseHelper.reset();
	}
}
