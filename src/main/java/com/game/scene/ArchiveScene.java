/*
 * Shows a three-page achievement board whose check marks follow the best score and combo count
 * kept in settings. The constructor loads those totals into gameUtils, stacks three page images
 * and four shared check sprites, then calls checkVisible. Each page button sets pageNum, swaps the
 * visible page and digit highlight, and runs checkVisible again. The board opens either as its own
 * scene or as an overlay on a parent layer, and the close button set up at construction leaves by
 * the matching path.
 */
package com.game.scene;

import com.game.common.GameDoc;

import dragon.hd.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class ArchiveScene extends CCLayer {

	GameDoc gameDoc;
	
	/**
	 * Holds the current page, 1 to 3; checkVisible reads it to pick the thresholds that the four
	 * check sprites show.
	 */
	int pageNum=1;
	CCSprite pageSprite1;
	CCSprite pageSprite2;
	CCSprite pageSprite3;
	
	CCSprite checkSprite1;
	CCSprite checkSprite2;
	CCSprite checkSprite3;
	CCSprite checkSprite4;
	
	CCSprite numSprite1;
	CCSprite numSprite2;
	CCSprite numSprite3;

	public ArchiveScene(boolean bFromMainScene, GameDoc gameDoc) {
		this.gameDoc = gameDoc;
		// Both totals default to 0 when nothing is stored, which hides every check.
		gameDoc.gameUtils.g_iMaxCombos=gameDoc.gameSetting.getIntValue("TOTAL_COMBO", 0);
		gameDoc.gameUtils.g_iMaxScore=gameDoc.gameSetting.getIntValue("TOTAL_SCORE", 0);
		
		// Only the standalone scene gets this backdrop; in the overlay case nothing is drawn
		// beneath achivement_back.png.
		if (bFromMainScene) {
			gameDoc.gameUtils.makeSprite("back1.png", CGPoint.ccp(240, 160),this, 0);
		}
		
		gameDoc.gameUtils.makeSprite("achivement_back.png", CGPoint.ccp(240, 160),this, 0);
		
		// All three pages share one position and only page 1 starts visible; the page handlers
		// swap which one shows.
		pageSprite1=gameDoc.gameUtils.makeSprite("achivement_page1.png", CGPoint.ccp(240, 160),this, 0);
		pageSprite2=gameDoc.gameUtils.makeSprite("achivement_page2.png", CGPoint.ccp(240, 160),this, 0);
		pageSprite3=gameDoc.gameUtils.makeSprite("achivement_page3.png", CGPoint.ccp(240, 160),this, 0);
		pageSprite2.setVisible(false);
		pageSprite3.setVisible(false);
		
		
		// All pages share these four sprites, and the thresholds in the trailing notes hold only
		// for page 1; checkVisible gives the sprites other meanings on the other pages.
		checkSprite1=gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 107),this, 0); //5000
		checkSprite2=gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 147),this, 0); //10000
		checkSprite3=gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 187),this, 0); //20000
		checkSprite4=gameDoc.gameUtils.makeSprite("achive_check.png", CGPoint.ccp(325, 227),this, 0); //50000
		
		
		// These selected-digit images sit at z 1 above the menu buttons at the same spots. The
		// buttons use the same image for both states, so the visible digit is what marks the
		// current page.
		numSprite1=gameDoc.gameUtils.makeSprite("achive_1-sel.png", CGPoint.ccp(190, 270),this, 1);
		numSprite2=gameDoc.gameUtils.makeSprite("achive_2-sel.png", CGPoint.ccp(240, 270),this, 1);
		numSprite3=gameDoc.gameUtils.makeSprite("achive_3-sel.png", CGPoint.ccp(290, 270),this, 1);
		numSprite2.setVisible(false);
		numSprite3.setVisible(false);
		
		CCMenu menu = CCMenu.menu();
		menu.setPosition(0, 0);
		addChild(menu);

		if (bFromMainScene) {
			gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png","onClose",  CGPoint.ccp(90, 60), this, menu);
		} else {
			gameDoc.gameUtils.makeButton("close_def.png", "close_sel.png","onCloseAndGoPause",  CGPoint.ccp(90, 60), this, menu);
		}
		gameDoc.gameUtils.makeButton("achive_1-def.png", "achive_1-def.png","onPage1", CGPoint.ccp(190, 270), this, menu);
		gameDoc.gameUtils.makeButton("achive_2-def.png", "achive_2-def.png","onPage2", CGPoint.ccp(240, 270), this, menu);
		gameDoc.gameUtils.makeButton("achive_3-def.png", "achive_3-def.png","onPage3", CGPoint.ccp(290, 270), this, menu);
		
		
		checkVisible();
	}
	
	/**
	 * Sets each check against the current page's thresholds. For example, a best score of 12000 on
	 * page 1 shows checks 1 and 2 only. On page 2, slots 1–2 test score (150000, 200000) and slots
	 * 3–4 test combos (50, 100). On page 3, slots 1–2 test combos (500, 1000) and slots 3–4 are
	 * always hidden. Any other pageNum leaves the sprites unchanged.
	 */
	public void checkVisible(){
		if(pageNum==1){
			if(gameDoc.gameUtils.g_iMaxScore>=5000){
				checkSprite1.setVisible(true);
			}else{
				checkSprite1.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxScore>=10000){
				checkSprite2.setVisible(true);
			}else{
				checkSprite2.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxScore>=20000){
				checkSprite3.setVisible(true);
			}else{
				checkSprite3.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxScore>=50000){
				checkSprite4.setVisible(true);
			}else{
				checkSprite4.setVisible(false);
			}
		}
		if(pageNum==2){
			if(gameDoc.gameUtils.g_iMaxScore>=150000){
				checkSprite1.setVisible(true);
			}else{
				checkSprite1.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxScore>=200000){
				checkSprite2.setVisible(true);
			}else{
				checkSprite2.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxCombos>=50){
				checkSprite3.setVisible(true);
			}else{
				checkSprite3.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxCombos>=100){
				checkSprite4.setVisible(true);
			}else{
				checkSprite4.setVisible(false);
			}
		}
		
		if(pageNum==3){
			if(gameDoc.gameUtils.g_iMaxCombos>=500){
				checkSprite1.setVisible(true);
			}else{
				checkSprite1.setVisible(false);
			}
			
			if(gameDoc.gameUtils.g_iMaxCombos>=1000){
				checkSprite2.setVisible(true);
			}else{
				checkSprite2.setVisible(false);
			}
			
			checkSprite3.setVisible(false);
			checkSprite4.setVisible(false);
		}
	}
	
	public void onPage1(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.bj_baitian);
		pageNum=1;
		numSprite1.setVisible(true);
		numSprite2.setVisible(false);
		numSprite3.setVisible(false);
		pageSprite1.setVisible(true);
		pageSprite2.setVisible(false);
		pageSprite3.setVisible(false);
		checkVisible();
	}
	
	public void onPage2(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.bj_baitian);
		pageNum=2;
		numSprite2.setVisible(true);
		numSprite1.setVisible(false);
		numSprite3.setVisible(false);
		pageSprite2.setVisible(true);
		pageSprite1.setVisible(false);
		pageSprite3.setVisible(false);
		checkVisible();
	}
	
	public void onPage3(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.bj_baitian);
		pageNum=3;
		numSprite3.setVisible(true);
		numSprite2.setVisible(false);
		numSprite1.setVisible(false);
		pageSprite3.setVisible(true);
		pageSprite2.setVisible(false);
		pageSprite1.setVisible(false);
		checkVisible();
	}
	

	public void onClose(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.bj_baitian);
		// Children are removed before the scene switch, and the new MainScene gets the same
		// gameDoc.
		removeAllChildren(true);
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(gameDoc));
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Overlay exit: detaches this layer from gameUtils.g_lparentLayer and turns touch back on for
	 * that layer's menu so it responds again.
	 */
	public void onCloseAndGoPause(Object sender) {
		gameDoc.soundManager.playEffect(R.raw.bj_baitian);
		
		removeAllChildren(true);
		gameDoc.gameUtils.g_lparentLayer.removeChild(this, true);
		gameDoc.gameUtils.g_lparentLayer.m_mMenu.setIsTouchEnabled(true);
	}

	/**
	 * Clears children and scheduled callbacks first so their textures are no longer held when
	 * unused textures are purged, then lets the base class finish exiting.
	 */
	@Override
	public void onExit() {
		removeAllChildren(true);
		unscheduleAllSelectors();
		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		super.onExit();
	}

}
