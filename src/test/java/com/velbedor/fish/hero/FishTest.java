package com.velbedor.fish.hero;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.cocos2dx.lib.TestCalls.click;
import static org.cocos2dx.lib.TestCalls.printed;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.mydefinemmpay.mypay.MymmPay;
import com.mydefinemmpay.mypay.WinPayResult;
import com.velbedor.alipay.Result;
import com.velbedor.fish.util.Constants.Channel;

import org.cocos2dx.cpp.TestJni;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FishTest {
	private static TelephonyManager phone(Activity activity) {
		return (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * The operator is set before setup, since onCreate is expected to read it when it picks the
	 * channel.
	 */
	private static ActivityController<fish> start(String simOperator) {
		ActivityController<fish> controller = Robolectric.buildActivity(fish.class);
		shadowOf(phone(controller.get())).setSimOperator(simOperator);
		return controller.setup();
	}

	@Test
	public void startSetsChannelInitsPayOffersGiftOnceAndShowsGlView() {
		// fish.init is static and survives earlier tests. Clearing it makes this start the first
		// one, which should make the entry offer; the second start, with init now set, must not
		// offer again, hence offers + 1.
		fish.init = false;
		int offers = WinPayResult.getInstance().enterOffers;
		fish activity = start("46000").get();
		assertEquals(Channel.CMCC, fish.mChannel);
		assertSame(activity, MymmPay.getInstance().context);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		start(null);
		assertEquals(offers + 1, WinPayResult.getInstance().enterOffers);
	}

	@Test
	public void channelFollowsSimOperator() {
		fish activity = start(null).get();
		String[][] cases = { { "46000", "CMCC" }, { "46002", "CMCC" }, { "46007", "CMCC" }, { "46020", "CMCC" },
				{ "46001", "UNICOM" }, { "46006", "UNICOM" }, { "46003", "TELECOM" }, { "46005", "TELECOM" },
				{ "46004", "NONE" }, { "", "NONE" }, { null, "NONE" } };
		for (String[] c : cases) {
			shadowOf(phone(activity)).setSimOperator(c[0]);
			// checkSimOperator is called again on the same activity, so the channel must be worked
			// out from the current operator each time rather than kept from onCreate.
			activity.checkSimOperator();
			// The operator string is the assertion message, so a failing case names itself.
			assertEquals(c[0], Channel.valueOf(c[1]), fish.mChannel);
		}
	}

	@Test
	public void resumeAndPauseReachAnalytics() throws InterruptedException {
		// Pausing should end the analytics session, and its preferences may be written off the
		// test thread. The loop therefore polls up to 200 times 50 ms, ten seconds, for
		// session_end_time.
		fish activity = start(null).pause().get();
		SharedPreferences analytics = activity.getSharedPreferences("umeng_general_config", 0);
		for (int i = 0; i < 200 && analytics.getLong("session_end_time", 0) == 0; i++)
			Thread.sleep(50);
		long start = analytics.getLong("session_start_time", 0);
		// The end time may equal the start when the pause follows the resume within the same
		// millisecond.
		assertTrue(start > 0 && analytics.getLong("session_end_time", 0) >= start);
	}

	@Test
	public void payResultCreditsOnlyStatus9000() {
		start(null);
		// The token is static, and the success message must pass this value on to
		// nativeBuySuccess.
		fish.mToken = 7;
		String out = printed(() -> {
			// sendToTarget only queues the message; idling the main looper runs the handler inside
			// printed, so its native output is captured.
			fish.mHandler.obtainMessage(fish.RQF_PAY, "resultStatus={9000};memo={};result={}").sendToTarget();
			shadowOf(Looper.getMainLooper()).idle();
		});
		assertTrue(out.contains("nativeBuySuccess(7)"));
		assertNotEquals("", ShadowToast.getTextOfLatestToast());
		out = printed(() -> {
			// This message is sent as RQF_LOGIN rather than RQF_PAY, and a non-9000 status is
			// expected to credit nothing and toast the memo.
			fish.mHandler.obtainMessage(fish.RQF_LOGIN, "resultStatus={4000};memo={declined};result={}").sendToTarget();
			shadowOf(Looper.getMainLooper()).idle();
		});
		assertFalse(out.contains("nativeBuySuccess"));
		assertEquals("declined", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultParsesStatusAndMemo() {
		// An empty memo parses to the empty string, and the status alone decides success whatever
		// the result field holds.
		assertTrue(new Result("resultStatus={9000};memo={};result={ok}").getPaySuccess());
		Result failed = new Result("resultStatus={6001};memo={cancelled by user};result={}");
		assertFalse(failed.getPaySuccess());
		assertEquals("cancelled by user", failed.getResult());
	}

	@Test
	public void buyKeepsTokenAndToastsOnlyCmccBeforeInit() {
		start("46000");
		// The token is stored even though nothing is paid. Only the CMCC start is expected to show
		// a toast, so the count stays at 1 after the TELECOM buy.
		fish.buy(600, 1, "1", "gold", "001", 9);
		assertEquals(9, fish.mToken);
		assertEquals(1, ShadowToast.shownToastCount());
		start("46003");
		fish.buy(600, 1, "1", "gold", "001", 10);
		assertEquals(10, fish.mToken);
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void exitDialogSavesOnYesAndDismissesOnNo() {
		start(null);
		fish.exitGame();
		AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
		// No must print no native call and dismiss the dialog; Yes must print the
		// nativeSaveDataAndExit call.
		assertTrue(printed(() -> click(no, BUTTON_NEGATIVE)).isEmpty());
		assertFalse(no.isShowing());
		fish.exitGame();
		AlertDialog yes = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(printed(() -> click(yes, BUTTON_POSITIVE)).contains("nativeSaveDataAndExit()"));
	}

	@Test
	public void deviceIdAndOrderInfo() {
		fish activity = start(null).get();
		// getIMEI reads the device id, which needs READ_PHONE_STATE to be granted first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(phone(activity)).setDeviceId("861234567890123");
		assertEquals("861234567890123", fish.getIMEI());
		// Only the prefix is fixed: out_trade_no, subject, body and total_fee come from the
		// fourth, third, second and first arguments.
		assertTrue(fish.getNewOrderInfo("0.10", "T1", "Gold", "N1").startsWith(
				"partner=\"YOUR_PARTNER_ID\"&out_trade_no=\"N1\"&subject=\"Gold\"&body=\"T1\"&total_fee=\"0.10\"&"));
		assertEquals("sign_type=\"RSA\"", fish.getSignType());
	}

	@Test
	public void nativePayGoesToMmPayOffsetAndCreditsNothing() {
		start(null);
		// addPayCode is static and is added to the native pay code, so 3 plus 4 reaches MmPay as
		// 7. The finally block puts it back to 0 for later tests.
		WinPayResult.addPayCode = 4;
		try {
			assertFalse(printed(() -> TestJni.pay(3)).contains("nativeBuySuccess"));
			assertEquals(7, MymmPay.getInstance().lastPayCode);
		} finally {
			WinPayResult.addPayCode = 0;
		}
	}

	@Test
	public void helpersTheNativeGameCalls() {
		fish activity = start(null).get();
		WinPayResult offers = WinPayResult.getInstance();
		int entered = offers.enterOffers, started = offers.startOffers;
		TestJni.winpay();
		TestJni.winpay1();
		assertEquals(started + 1, offers.startOffers);
		assertEquals(entered + 1, offers.enterOffers);
		// Um_Number is a decimal string, and getUm_Number is expected to return it parsed.
		assertEquals(Integer.parseInt(MymmPay.getInstance().Um_Number), TestJni.getUm_Number());
		// 200 draws check only that bound 10 keeps each value in the range 0 to 9, not how the
		// values spread.
		for (int i = 0; i < 200; i++) {
			int r = TestJni.getRandom(10);
			assertTrue(r >= 0 && r < 10);
		}
		// Both sides are cast to int the same way, and the 5000 tolerance absorbs the time between
		// the two reads.
		assertEquals((int) System.currentTimeMillis(), TestJni.getCurTime(), 5000);
		// func1 and androidLog have no checked result; the test only needs them to return.
		TestJni.func1();
		TestJni.androidLog(3);
		assertEquals(12345, TestJni.func2());
		assertEquals("get int value:5", TestJni.func3(5));
		assertEquals("x", TestJni.func4("x"));
		assertEquals(5, TestJni.func5(2, 3));
		// The native exit is expected to finish this activity.
		TestJni.exitGame();
		assertTrue(activity.isFinishing());
	}
}
