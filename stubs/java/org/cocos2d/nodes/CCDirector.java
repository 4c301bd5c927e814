// Stand-in for cocos2d-android's director: which activity hosts the game and which scene runs.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.View;

import org.cocos2d.layers.CCScene;

public class CCDirector {
	private static final CCDirector sharedDirector = new CCDirector();
	private Activity activity;
	private CCScene runningScene;

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	/**
	 * This stub only records the view's activity, while cocos2d's attachInView also sets the
	 * view's GL rendering up.
	 */
	public void attachInView(View view) {
		activity = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return activity;
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	public void replaceScene(CCScene scene) {
		runningScene.onExit();
		runWithScene(scene);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}
}
