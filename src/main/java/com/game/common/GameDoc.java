/*
 * Bundles the utilities, sound manager and settings that one game run hands to every scene it
 * builds.
 */
package com.game.common;

import android.content.Context;

/** What the dragon game's scenes share. */
public class GameDoc {
	public GameUtils gameUtils = new GameUtils();
	public SoundManager soundManager = new SoundManager();
	public GameSetting gameSetting;

	public GameDoc(Context context) {
		gameSetting = new GameSetting(context);
	}
}
