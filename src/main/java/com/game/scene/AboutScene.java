/*
 * Shows a fixed about screen with a close button that plays the click effect and returns to a
 * fresh MainScene.
 */
package com.game.scene;

import com.game.common.GameDoc;

import dragon.hd.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class AboutScene extends CCLayer{
	
	GameDoc gameDoc;
	public AboutScene(GameDoc gameDoc){
		
		this.gameDoc=gameDoc;
		
		// The menu sits at z 1000 so the close button draws above the z 0 background.
		CCMenu exitMenu = CCMenu.menu();
		exitMenu.setPosition(0, 0);
		addChild(exitMenu, 1000);
		
		gameDoc.gameUtils.makeSprite("about.jpg", CGPoint.ccp(240, 160), this, 0);
		
		// The selector is looked up by name, so renaming onClose breaks the button.
		gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png", "onClose", CGPoint.ccp(450, 30), this, exitMenu);
		
	}
		
	public void onClose(Object sender){
		gameDoc.soundManager.playEffect(R.raw.bj_baitian);
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}

}
