// Stand-in for the Migu billing SDK: it bills nothing and answers unpaid.
package com.migu.sdk.api;

import android.app.Activity;

public class MiguSdk {
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;
	/** The answer that pay gives: FAILED, unless a test's own call sets another. */
	public static int answer = FAILED;
	/** What a run can look at: the activity the SDK runs in, and the last order paid. */
	public static Activity activity;
	public static String lastOrderId;
	public static String lastItemId;
	public static String lastPrice;

	public static void initializeApp(Activity activity, Object listener) {
		MiguSdk.activity = activity;
	}

	public static void pay(Activity activity, String orderId, String itemId, String price,
			String userData, String extra, PayCallBack.IPayCallback callback) {
		lastOrderId = orderId;
		lastItemId = itemId;
		lastPrice = price;
		callback.onResult(answer, itemId, answer == SUCCESS ? "paid" : "unpaid");
	}

	public static void exitApp(Activity activity) {
		MiguSdk.activity = null;
	}
}
