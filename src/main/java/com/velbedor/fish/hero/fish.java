/*
 * Hosts the cocos2d-x native game as an Android activity and links it to billing, analytics and
 * dialogs through static members. onCreate stores the instance in mActivity, which getIMEI, buy
 * and exitGame rely on. It also picks a billing channel from the SIM operator and initializes the
 * payment library. buy records the caller's token, and mHandler later reports a successful payment
 * to native code with that token. getNewOrderInfo and getSignType build Alipay order strings.
 */
package com.velbedor.fish.hero;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.velbedor.ShopHandler;
import com.velbedor.Utils;
import com.velbedor.alipay.Result;
import com.velbedor.fish.util.Constants;
import com.mydefinemmpay.mypay.MymmPay;
import com.mydefinemmpay.mypay.WinPayResult;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fish extends Cocos2dxActivity{
	public static final int RQF_PAY = 1;
	public static final int RQF_LOGIN = 2;
	public static int mToken = -1;
	public static String mTradeId = "";
	public static Constants.Channel mChannel = Constants.Channel.NONE;
	public static Cocos2dxActivity mActivity;
	public static Boolean mInit;
	public static boolean init;
	/**
	 * Parses msg.obj as a payment result string. RQF_PAY and RQF_LOGIN share one branch: on
	 * success it passes the token saved by the latest buy call to ShopHandler.nativeBuySuccess and
	 * shows a fixed toast, and otherwise it shows the result text.
	 */
	public static Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Result result = new Result((String) msg.obj);
			switch (msg.what) {
			case RQF_PAY:
			case RQF_LOGIN: {
				if (result.getPaySuccess()) {
					ShopHandler.nativeBuySuccess(mToken);
					Toast.makeText(mActivity, "\u9420\u6135\u53ba\u93b7\u904d\u67c6\u93be\u51b2\u5f94\u95b9\u5b58\u5295\u6fee\u6da2\u654d\u951f\ufffd",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mActivity, result.getResult(),
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Channel detection runs here, so buy can branch on mChannel once the activity exists.
		checkSimOperator();
		// Reset on every create; while it is false, buy's CMCC branch shows a toast instead of
		// posting work to the UI thread.
		mInit = false;
		MymmPay.getInstance().init(this);
		// The static init flag outlives activity recreation within the process, so enterGameWinPay
		// runs once per process.
		if (!init) {
			System.out.println("oncreate-----------");
			init = true;
			WinPayResult.getInstance().enterGameWinPay();
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the Umeng analytics agent can track foreground sessions.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	static {
		// Loads the native game library when the class is first initialized, before any native
		// entry point is called.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Uses mActivity, so onCreate must have run first.
	 */
	public static String getIMEI() {
		TelephonyManager tm = (TelephonyManager) mActivity
				.getSystemService(TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static void buy(int price, int count, String id, String name,
			String billingIndex, int token) {
		// Saved before dispatch so mHandler can report the purchase against this token.
		mToken = token;
		switch (mChannel) {
		case CMCC:
			if (mInit) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			} else {
				Toast.makeText(mActivity, "\u95ba\ufffd\u9856\u6b11\u5e1b\u95b9\u7ed8\u5e0a\u5a06\u3224\u5d1a\u5a75\u55e9\u6f57\u95b8\u6828\u7254\u9475\u6226\u654d\u6d63\u7b4b\u569e\u7f01\u5b2a\u79f4\u93ae\u6945\u67cc\u5ba5\u5822\u69f8\u95bf\u6db3\u62f7",
						Toast.LENGTH_LONG).show();
			}
			break;
		case TELECOM:
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
			break;
		default:
			break;
		}
	}

	public static void exitGame() {
		// Posts to the UI thread because the dialog has to be built there. The positive button
		// saves and exits through native code; the negative one only dismisses.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
				mBuilder.setTitle("\u95c1\ue0ac\u62f7\u95b8\u622f\u62f7");
				mBuilder.setMessage("\u7efe\ue167\u5596\u9423\u5267\u61b0\u6e1a\ufffd\u951f\u65a4\u62f7\u95b8\u6220\u5124\u9416\u5815\u5e4b\u951f\ufffd?");
				mBuilder.setPositiveButton("\u7efe\ue167\u5596\u9423\ufffd",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Utils.nativeSaveDataAndExit();
							}
						});
				mBuilder.setNegativeButton("\u95b8\u6b10\u7257\u7ec9\ufffd",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				AlertDialog mDialog = mBuilder.create();
				mDialog.show();
			}
		});
	}

	public void checkSimOperator() {
		// Maps the SIM operator code to a channel: two codes give UNICOM, four give CMCC and two
		// give TELECOM, while any other value or null gives NONE.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();
		if (simOperator != null) {
			if ("46001".equals(simOperator) || "46006".equals(simOperator)) {
				mChannel = Constants.Channel.UNICOM;
			} else if ("46000".equals(simOperator) || "46002".equals(simOperator)
					|| "46007".equals(simOperator)
					|| "46020".equals(simOperator)) {
				mChannel = Constants.Channel.CMCC;
			} else if ("46003".equals(simOperator)
					|| "46005".equals(simOperator)) {
				mChannel = Constants.Channel.TELECOM;
			} else {
				mChannel = Constants.Channel.NONE;
			}
		} else {
			mChannel = Constants.Channel.NONE;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * create the order info.
	 * 
	 */
	public static String getNewOrderInfo(String price, String tradeId,
			String subject, String tradeNo) {
		// Builds key="value" pairs joined by &. Each append closes the previous quote and opens
		// the next, and the final append closes the last value. Only the two URLs are URL-encoded;
		// every other field is inserted as given.
		StringBuilder sb = new StringBuilder();
		sb.append("partner=" + "\"");
		sb.append("YOUR_PARTNER_ID");
		sb.append("\"&out_trade_no=" + "\"");
		sb.append(tradeNo);
		sb.append("\"&subject=" + "\"");
		sb.append(subject);
		sb.append("\"&body=" + "\"");
		sb.append(tradeId);
		sb.append("\"&total_fee=" + "\"");
		sb.append(price);
		sb.append("\"&notify_url=" + "\"");
		sb.append(URLEncoder
				.encode("http://notify.example/index.jsp"));
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&return_url=\"");
		sb.append(URLEncoder.encode("http://m.alipay.com"));
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		sb.append("seller@mail.example");

		sb.append("\"&it_b_pay=\"1m");

		sb.append("\"");

		return new String(sb);
	}

	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
