/*
 * Application subclass that loads the native library mg20pbase when the process starts.
 */
package org.qualevio.tancheshe;

import android.app.Application;

public class MiguApplication extends Application {
	
	@Override
	public void onCreate() {
		System.loadLibrary("mg20pbase");
	}
}
