// Stand-in for cocos2d-x's helper: only the setting that the games store.
package org.cocos2dx.lib;

import android.preference.PreferenceManager;

public class Cocos2dxHelper {
	public static void setBoolForKey(String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(Cocos2dxActivity.getContext()).edit()
				.putBoolean(key, value).apply();
	}
}
