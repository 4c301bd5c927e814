package org.qualevio.tancheshe;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.cocos2dx.lib.TestCalls.click;
import static org.cocos2dx.lib.TestCalls.printed;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.migu.sdk.api.MiguSdk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TankTest {
	private static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void applicationLoadsMiguLibrary() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MiguApplication);
		// /proc/self/maps lists the shared libraries mapped into this process, so the path appears
		// there only if the library was actually loaded.
		assertTrue(new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains("/libmg20pbase.so"));
	}

	@Test
	public void startInitsSdkAndListsChargeItems() {
		AppActivity activity = start();
		assertSame(activity, MiguSdk.activity);
		// Items are expected in the form id--name--1--1 and in id order, with the last two of the
		// eight slots left null.
		assertArrayEquals(new String[] { "001--100金币--1--1", "002--2000金币--1--1", "003--12500金币--1--1",
				"004--50000金币--1--1", "005--80000金币--1--1", "006--150000金币--1--1", null, null }, activity.items);
	}

	@Test
	public void payReportsEachAnswer() {
		start();
		// Index 1 buys item 002 at 1.0. Only the fixed start of the order id is checked, because
		// the rest varies. The default FAILED answer gives the failure toast.
		AppActivity.tcsbugGold(1);
		assertEquals("002", MiguSdk.lastItemId);
		assertEquals("1.0", MiguSdk.lastPrice);
		assertTrue(MiguSdk.lastOrderId.startsWith("0000000000000001002"));
		assertEquals("购买道具失败！", ShadowToast.getTextOfLatestToast());
		try {
			MiguSdk.answer = MiguSdk.SUCCESS;
			// Only a SUCCESS answer reaches the native side, printed as tcs(2), while CANCELLED
			// prints nothing.
			assertTrue(printed(() -> AppActivity.tcsbugGold(2)).contains("tcs(2)"));
			assertEquals("购买道具成功！", ShadowToast.getTextOfLatestToast());
			MiguSdk.answer = MiguSdk.CANCELLED;
			assertTrue(printed(() -> AppActivity.tcsbugGold(3)).isEmpty());
			assertEquals("购买道具取消！", ShadowToast.getTextOfLatestToast());
		} finally {
			// answer is static, so it is restored to FAILED here even when an assertion fails.
			MiguSdk.answer = MiguSdk.FAILED;
		}
	}

	@Test
	public void goldIndexMapsToItem() {
		start();
		// Index and item differ for indexes 1, 2, 3 and 5; only 4 and 6 match.
		int[][] map = { { 1, 2 }, { 2, 3 }, { 3, 5 }, { 4, 4 }, { 5, 1 }, { 6, 6 } };
		for (int[] m : map) {
			AppActivity.tcsbugGold(m[0]);
			assertEquals("index " + m[0], "00" + m[1], MiguSdk.lastItemId);
		}
	}

	@Test
	public void exitAsksFirst() {
		AppActivity activity = start();
		// onKeyDown must consume Back and show a dialog rather than leave, and No must dismiss it
		// while keeping the SDK's activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
		click(no, BUTTON_NEGATIVE);
		assertFalse(no.isShowing());
		assertSame(activity, MiguSdk.activity);

		// The native exit request must open a new dialog, not reuse the dismissed one.
		AppActivity.tcsEXITGAME(0);
		AlertDialog yes = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(no, yes);
		// System.exit must not end the test JVM, so this security manager turns it into a
		// SecurityException that carries the status. checkPermission is overridden empty so that
		// installing the manager and every other action stay allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(yes, BUTTON_POSITIVE);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The manager is removed in finally so that later code runs without it.
			System.setSecurityManager(null);
		}
		// Before exiting, Yes is expected to call the SDK's exitApp, which clears activity, and to
		// save Revive as false.
		assertNull(MiguSdk.activity);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Revive", true));
	}

	@Test
	public void elementRules() {
		// The asserts below fix these rules. find matches tags ignoring case and includes the node
		// itself. get searches depth-first and returns the first match, here B under c before the
		// later b, and a missing tag gives an empty string. set changes only that first match, and
		// a missing tag is appended as a new leaf child.
		Element root = DomManager.parseData("<a><c><B>y</B></c><b>x</b></a>");
		assertSame(root, root.find("A"));
		assertEquals("y", root.get("b"));
		assertEquals("", root.get("missing"));
		root.set("b", "z");
		assertEquals("z", root.find("c").get("b"));
		assertEquals("x", root.getChildren().get(1).getText());
		root.set("d", "w");
		assertEquals(3, root.getChildren().size());
		assertEquals("w", root.get("d"));
		assertTrue(root.find("d").isLeaf());
		assertFalse(root.isLeaf());
	}
}
