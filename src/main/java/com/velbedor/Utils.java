package com.velbedor;

public class Utils {
	/** The native game saves its data and ends. */
	public static native void nativeSaveDataAndExit();
}
