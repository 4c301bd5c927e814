// Stand-in for the MM pay SDK's gift-pack offers: with billing unpaid they credit nothing.
package com.mydefinemmpay.mypay;

public class WinPayResult {
	private static final WinPayResult sInstance = new WinPayResult();
	public static int addPayCode;
	/** What a run can look at: how often each offer was made. */
	public int enterOffers;
	public int startOffers;

	public static WinPayResult getInstance() {
		return sInstance;
	}

	public void enterGameWinPay() {
		enterOffers++;
	}

	public void startGameWinPay() {
		startOffers++;
	}
}
