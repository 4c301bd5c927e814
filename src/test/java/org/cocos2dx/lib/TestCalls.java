package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TestCalls {
	/** What the native stand-in prints to System.err while call runs. */
	public static String printed(Runnable call) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			call.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	/** Taps a dialog's button and lets the UI thread handle it. */
	public static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
