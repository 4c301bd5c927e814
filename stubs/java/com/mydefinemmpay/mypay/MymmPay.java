// Stand-in for the MM pay SDK: it bills nothing and credits nothing.
package com.mydefinemmpay.mypay;

import android.app.Activity;
import android.content.Context;

public class MymmPay {
	private static final MymmPay sInstance = new MymmPay();
	public Context context;
	/** The SDK's user number, a decimal; no number has been given to this stand-in. */
	public String Um_Number = "0";
	/** What a run can look at: the pay code last asked for. */
	public int lastPayCode = -1;

	public static MymmPay getInstance() {
		return sInstance;
	}

	public void init(Activity activity) {
		context = activity;
	}

	/** Unpaid: the pay code is kept and the result is not told of a purchase. */
	public void payAll(WinPayResult result, int payCode) {
		lastPayCode = payCode;
	}

	public void exitGame() {
		((Activity) context).finish();
	}
}
