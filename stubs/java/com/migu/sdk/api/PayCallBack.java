// Stand-in for the Migu SDK's pay callback type.
package com.migu.sdk.api;

public class PayCallBack {
	public interface IPayCallback {
		void onResult(int resultCode, String code, String result);
	}
}
