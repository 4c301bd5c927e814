/*
 * Static bridge methods called from native game code. Small helpers log or return values. The pay
 * and win-pay calls forward to the MymmPay and WinPayResult singletons, and payresult and exit are
 * implemented natively.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.mydefinemmpay.mypay.MymmPay;
import com.mydefinemmpay.mypay.WinPayResult;

public class TestJni {
	public static int [] payNum = {100, 1000, 10000, 15000, 30000, 50000, 65, 85, 12, 180};
	
	public static void func1(){
		Log.e("hello", "world");
	}
	public static int  func2(){
		return 12345;
	}
	public static String  func3(int value){
		String str = "get int value:"+value;
		Log.e("yu",str);
		return str;
	}
	
	public static String  func4(String str){
		Log.e("func4","str");
		return str;
	}
	
	public static int  func5(int a,int b){
		Log.e("func5", "a+b");
		return a + b;
	}
	
	/**
	 * Payment runs on the UI thread of the activity held in MymmPay's context, so that context
	 * must already be an Activity. The item code sent is index plus WinPayResult.addPayCode; for
	 * example, if addPayCode were 10, index 2 would send 12.
	 */
	public static void pay(final int index) {
		((Activity)MymmPay.getInstance().context).runOnUiThread(new Runnable(){

			@Override
			public void run() {
				MymmPay.getInstance().payAll(WinPayResult.getInstance(),index + WinPayResult.addPayCode);
			}
			
		});
	}
	
	public static void toastShow (String msg){

	}
	public static int getUm_Number(){
		return Integer.valueOf(MymmPay.getInstance().Um_Number);
	}

	public static void winpay(){
		WinPayResult.getInstance().startGameWinPay();
	}
	public static void winpay1(){
		WinPayResult.getInstance().enterGameWinPay();
	}
	
	public static void androidLog(int count){
		System.out.println("num:"+count);
	}
	
	public static void exitGame(){
		MymmPay.getInstance().exitGame();
		System.out.println("exit");
	}

	public static native void payresult(int n);
	public static native void exit();

	public static  int getRandom(int r){
		// Math.random is in [0,1) and the cast truncates, so a positive r gives 0 to r-1; r of 0
		// gives 0.
		return (int)(Math.random()*r);
	}

	public static  int getCurTime(){
		// Only the low 32 bits of the millisecond clock are kept, so the value wraps and can be
		// negative.
		return (int)System.currentTimeMillis();
	}
	
}
