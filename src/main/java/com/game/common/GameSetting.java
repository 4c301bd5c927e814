package com.game.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The game's saved values, such as TOTAL_SCORE and TOTAL_COMBO, in the app's settings. */
public class GameSetting {
	private final SharedPreferences mPreferences;

	public GameSetting(Context context) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getIntValue(String key, int defaultValue) {
		return mPreferences.getInt(key, defaultValue);
	}
}
