/*
 * Drives the dragon game under Robolectric. Each test starts GameActivity, takes the layer on show
 * as the running scene's first child, and taps buttons by their index in that layer's menu. It
 * checks that sounds are loaded and released, that About and Achievements open and lead back, that
 * the achievement check marks appear at their score and combo edges on each page, and that the
 * sound manager mutes and plays.
 */
package com.game.scene;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import com.game.GameActivity;
import com.game.common.GameDoc;

import dragon.hd.R;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DragonTest {
	/**
	 * Its loaded, lastEffect, lastSound and lastSoundLooped fields are what the tests read.
	 */
	private final SoundEngine sound = SoundEngine.sharedEngine();

	private static ActivityController<GameActivity> start() {
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	private static CCNode shown() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** Taps the menu's i-th button. */
	private static void tap(CCNode layer, int i) {
		// Index i follows the order in which the buttons were added to the menu; a layer with no
		// menu is left untapped without failing.
		for (CCNode child : layer.getChildren())
			if (child instanceof CCMenu) {
				((CCMenuItemImage) child.getChildren().get(i)).activate();
				return;
			}
	}

	private static String checks(ArchiveScene scene) {
		// Builds one character per slot, x for a shown check and - for a hidden one, so "xx--"
		// means only the first two marks show.
		CCNode[] checks = { scene.checkSprite1, scene.checkSprite2, scene.checkSprite3, scene.checkSprite4 };
		String shown = "";
		for (CCNode check : checks)
			shown += check.getVisible() ? "x" : "-";
		return shown;
	}

	@Test
	public void startShowsMainSceneWithSoundsLoaded() {
		ActivityController<GameActivity> game = start();
		assertTrue(shown() instanceof MainScene);
		// Walks every raw id from anxia_caidan to yx_guolizhuan, which relies on the raw ids
		// between them being sequential.
		for (int id = R.raw.anxia_caidan; id <= R.raw.yx_guolizhuan; id++)
			assertTrue(sound.loaded.contains(id));
		game.destroy();
		assertTrue(sound.loaded.isEmpty());
	}

	@Test
	public void aboutAndBack() {
		start();
		tap(shown(), 0);
		assertTrue(shown() instanceof AboutScene);
		// The value is cleared so the next assertion proves that the back tap itself played
		// bj_baitian.
		sound.lastEffect = 0;
		tap(shown(), 0);
		assertEquals(R.raw.bj_baitian, sound.lastEffect);
		assertTrue(shown() instanceof MainScene);
	}

	@Test
	public void achievementsPagesAndClose() {
		ActivityController<GameActivity> game = start();
		// The totals must be saved before the Achievements tap opens the scene: 12000 and 60 are
		// expected to give the first two marks on page one.
		PreferenceManager.getDefaultSharedPreferences(game.get()).edit()
				.putInt("TOTAL_SCORE", 12000).putInt("TOTAL_COMBO", 60).commit();
		tap(shown(), 1);
		ArchiveScene scene = (ArchiveScene) shown();
		assertEquals("xx--", checks(scene));
		// Buttons 2 and 3 are expected to turn to pages 2 and 3, button 1 to return to page 1, and
		// button 0 to close. With 12000 points and 60 combos, page 2 shows only its third mark and
		// page 3 shows none.
		tap(scene, 2);
		assertEquals("--x-", checks(scene));
		assertTrue(scene.numSprite2.getVisible() && scene.pageSprite2.getVisible());
		assertFalse(scene.numSprite1.getVisible() || scene.pageSprite1.getVisible());
		tap(scene, 3);
		assertEquals("----", checks(scene));
		assertTrue(scene.numSprite3.getVisible() && !scene.numSprite2.getVisible());
		tap(scene, 1);
		assertEquals("xx--", checks(scene));
		// The image is fetched before closing so that, if closing empties the texture cache, a
		// later addImage decodes a new bitmap and assertNotSame holds.
		Object texture = CCTextureCache.sharedTextureCache().addImage("achive_check.png");
		tap(scene, 0);
		assertTrue(shown() instanceof MainScene);
		assertNotSame(texture, CCTextureCache.sharedTextureCache().addImage("achive_check.png"));
	}

	@Test
	public void achievementThresholdsAtTheirEdges() {
		start();
		// A separate GameDoc lets the test set the best score and combos directly instead of
		// through saved settings.
		GameDoc doc = new GameDoc(CCDirector.sharedDirector().getActivity());
		ArchiveScene scene = new ArchiveScene(true, doc);
		// Each threshold sits between two cases one apart. Page 1 marks need scores of 5000,
		// 10000, 20000 and 50000. On page 2 the first and third marks appear between 149999 with
		// 49 combos and 150000 with 50, and the rest at 200000 with 100. Page 3 marks need 500 and
		// then 1000 combos, whatever the score.
		int[][] cases = { // page, score, combos, then the checks shown
				{ 1, 4999, 0 }, { 1, 5000, 0 }, { 1, 9999, 0 }, { 1, 10000, 0 }, { 1, 19999, 0 }, { 1, 20000, 0 },
				{ 1, 49999, 0 }, { 1, 50000, 0 }, { 2, 149999, 49 }, { 2, 150000, 50 }, { 2, 199999, 99 },
				{ 2, 200000, 100 }, { 3, 0, 499 }, { 3, 0, 500 }, { 3, 0, 999 }, { 3, 1000000, 1000 } };
		String[] expected = { "----", "x---", "x---", "xx--", "xx--", "xxx-", "xxx-", "xxxx", "----", "x-x-",
				"x-x-", "xxxx", "----", "x---", "x---", "xx--" };
		for (int i = 0; i < cases.length; i++) {
			// One scene serves every case, so the test relies on checkVisible reading pageNum and
			// the shared maxima on each call.
			scene.pageNum = cases[i][0];
			doc.gameUtils.g_iMaxScore = cases[i][1];
			doc.gameUtils.g_iMaxCombos = cases[i][2];
			scene.checkVisible();
			assertEquals("case " + i, expected[i], checks(scene));
		}
	}

	@Test
	public void achievementsOverALayerGiveItsMenuBack() {
		start();
		MainScene main = (MainScene) shown();
		GameDoc doc = main.gameDoc;
		// Acts as a game layer that opened achievements over itself: it registers itself as the
		// parent and turns its menu off, and the close button at index 0 is expected to remove the
		// overlay and turn the menu back on.
		doc.gameUtils.g_lparentLayer = main;
		main.m_mMenu.setIsTouchEnabled(false);
		// It is built with false, unlike the true that MainScene passes when it opens achievements
		// as a scene of its own.
		ArchiveScene over = new ArchiveScene(false, doc);
		main.addChild(over, 2000);
		tap(over, 0);
		assertFalse(main.getChildren().contains(over));
		assertTrue(main.m_mMenu.isTouchEnabled());
	}

	@Test
	public void soundManagerMutesAndPlays() {
		start();
		GameDoc doc = ((MainScene) shown()).gameDoc;
		doc.soundManager.setMute(true);
		assertTrue(doc.soundManager.isMute());
		doc.soundManager.setMute(false);
		assertFalse(doc.soundManager.isMute());
		doc.soundManager.playSound(R.raw.anxia_caidan);
		assertEquals(R.raw.anxia_caidan, sound.lastSound);
		// playSound is expected to loop, while playEffect only records the last effect id.
		assertTrue(sound.lastSoundLooped);
		doc.soundManager.playEffect(R.raw.yx_guolizhuan);
		assertEquals(R.raw.yx_guolizhuan, sound.lastEffect);
		doc.soundManager.release();
		assertTrue(sound.loaded.isEmpty());
	}
}
