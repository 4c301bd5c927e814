/*
 * Starts the game: a cocos2d GL view becomes the content and is attached to the shared director, a
 * GameDoc is built and its sounds are loaded, then a scene holding the title layer runs.
 * Destroying the activity releases the sounds.
 */
package com.game;

import android.app.Activity;
import android.os.Bundle;

import com.game.common.GameDoc;
import com.game.scene.MainScene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/** Starts the dragon game: the GL view, the director, the sounds and the title menu. */
public class GameActivity extends Activity {
	private GameDoc gameDoc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		// This must come before MainScene is built, because its sprites load their images through
		// the director's activity.
		CCDirector.sharedDirector().attachInView(view);

		gameDoc = new GameDoc(this);
		gameDoc.soundManager.initialize();

		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(gameDoc));
		CCDirector.sharedDirector().runWithScene(scene);
	}

	@Override
	protected void onDestroy() {
		gameDoc.soundManager.release();
		super.onDestroy();
	}
}
