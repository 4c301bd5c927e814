/*
 * Game activity that starts the Migu SDK, loads purchasable items from the asset Charge20.xml, and
 * exposes static entry points that native code calls to buy items or exit. onCreate must run
 * before tcsbugGold or exitGame, because it sets the static app, itemList and payCallback they
 * rely on. A purchase stores the game's index, maps it to an item, and pays on the UI thread; on
 * success the callback passes that stored index back to native code through tcs.
 */
package org.qualevio.tancheshe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.migu.sdk.api.MiguSdk;
import com.migu.sdk.api.PayCallBack;
import com.migusdk.miguplug.MiguPlugHandler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Cocos2dxActivity{
	public static Context contents;
	public String items[]=null;
	public static int types;
	public static int[] howgol = new int[]{100,2000,12500,50000,80000};
	public static double[] howmoney= new double[]{0.1,1.0,4.0,6.0,8.0};
	protected Object isStop;
	private String mPaycode;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MiguSdk.initializeApp(this, null); 
		app = this;
		contents=this;
		String data=FileUtil.readFromAssets(this,"Charge20.xml");
		Element root = DomManager.parseData(data);
		itemList = root.find("itemList");
		items = new String[8];
		int count = 0;
		// Each child of itemList becomes one string of id, name, safe level and method joined by
		// "--". Because get searches the child's subtree, a missing field gives an empty string.
		for(Element item:itemList.getChildren()){
			items[count++] = item.get("itemId")+"--"+item.get("itemName")
					+"--"+item.get("itemSafeLevel")+"--"+item.get("itemMethod");
		}
		// Code 1 credits the purchase by calling native tcs with the index last passed to
		// tcsbugGold. Codes 2 and 3 only show failure or cancel toasts, and any other code falls
		// back to the cancel text.
		payCallback=new PayCallBack.IPayCallback() {
			@Override
			public void onResult(int resultCode, String arg1, String result) {
				String mResult = "购买道具取消！";
				switch (resultCode) {
				case 1:
					mResult = "购买道具成功！";
					AppActivity.tcs(AppActivity.index);
					break;
				case 2:
					mResult= "购买道具失败！";
					break;
				case 3:
					mResult = "购买道具取消！";
					break;
				}
				Toast.makeText(app, mResult, Toast.LENGTH_SHORT).show();
			}

		};
	}
	public static PayCallBack.IPayCallback payCallback;
	private static String curItemId;
	private static String curPrice;
	public static  void tcsbugGold(int index){
		AppActivity.index=index;
		int m_index=    index;
		// Remaps the game index to a one-based item position: 1→2, 2→3, 3→5, 4→4, 5→1, others
		// unchanged. m_index0 then makes it zero-based, so index 3 picks itemList child 4.
		switch (index) {
			case 1:
				m_index=2;
				break;
			case 2:
				m_index=3;
				break;
			case 3:
				m_index=5;
				break;
			case 4:
				m_index=4;
				break;
			case 5:
				m_index=1;
				break;
			default:
				break;
		}
		final int m_index0 = m_index-1;

		Log.e("TAG", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa" + index);
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final Element item = itemList.getChildren().get(m_index0);
				Log.e("asdasd", "asddddd!!!!!!!!!!!!!" + item.get("itemPrice"));

				// Item id and price are kept in shared statics, so a later purchase overwrites
				// them.
				curItemId = item.get("itemId");
				curPrice = item.get("itemPrice");
				String productId = item.get("productId");
				// An order id is derived from the item and product ids before MiguSdk.pay is
				// called with the shared payCallback.
				String orderId=new MiguPlugHandler().getOrderId(curItemId, productId, "0000");
				MiguSdk.pay(app, orderId,
						curItemId, curPrice,
						"qwert", "",
						payCallback);
			}

		});
	}

	public static void tcsEXITGAME(int a){
		exitGame();
	}

	private static void exitGame(){
		app.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(AppActivity.getContext()).setTitle("确认退出游戏：").setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,int arg1) {
										MiguSdk.exitApp(app);
										// The persisted Revive flag is cleared before the process
										// ends, so the next launch starts without it.
										Cocos2dxHelper.setBoolForKey("Revive", false);

										System.exit(0);
									}
								}).setNegativeButton("否",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
										Cocos2dxGLSurfaceView.getInstance().queueEvent(
												new Runnable() {
													@Override
													public void run() {
													}
												});
									}
								}).show();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows the exit confirmation and returns true so the default back handling does not
		// also run.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exitGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static  AppActivity app;
	public static int index;
	public static  Element itemList=null;
	public static String billingIndex;
	public static  String str;

        
	public static native void tcs(int x);
}
