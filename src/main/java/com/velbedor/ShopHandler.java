package com.velbedor;

public class ShopHandler {
	/** The native game credits the purchase that token stands for. */
	public static native void nativeBuySuccess(int token);
}
