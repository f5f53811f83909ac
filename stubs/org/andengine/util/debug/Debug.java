// Stand-in for AndEngine (GLES2-AnchorCenter): logs with the tag "AndEngine". Nothing is drawn.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void d(String pMessage) { Log.d("AndEngine", pMessage); }
	public static void e(String pMessage) { Log.e("AndEngine", pMessage); }
	public static void e(Throwable pThrowable) { Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable); }
	public static void e(String pMessage, Throwable pThrowable) { Log.e("AndEngine", pMessage, pThrowable); }
}
