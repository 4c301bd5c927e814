/*
 * Builds the title layer: a background sprite at z 0 and a menu at z 1000 holding the About and
 * Achievements buttons, in that order. Each button calls its handler by name. A handler replaces
 * the running scene with a fresh one around the chosen layer and passes on the same GameDoc, so
 * settings and sounds carry over.
 */
package com.game.scene;

import com.game.common.GameDoc;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

/** The title menu: About and Achievements. */
public class MainScene extends CCLayer {

	GameDoc gameDoc;
	public CCMenu m_mMenu;

	public MainScene(GameDoc gameDoc) {
		this.gameDoc = gameDoc;

		m_mMenu = CCMenu.menu();
		m_mMenu.setPosition(0, 0);
		addChild(m_mMenu, 1000);

		gameDoc.gameUtils.makeSprite("back1.png", CGPoint.ccp(240, 160), this, 0);

		// The selector strings must match the public handler names below, since the button looks
		// the method up by name.
		gameDoc.gameUtils.makeButton("about_def.png", "about_sel.png", "onAbout", CGPoint.ccp(240, 140), this, m_mMenu);
		gameDoc.gameUtils.makeButton("archive_def.png", "archive_sel.png", "onArchive", CGPoint.ccp(240, 90), this, m_mMenu);
	}

	public void onAbout(Object sender) {
		CCScene scene = CCScene.node();
		scene.addChild(new AboutScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}

	public void onArchive(Object sender) {
		CCScene scene = CCScene.node();
		scene.addChild(new ArchiveScene(true, gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
