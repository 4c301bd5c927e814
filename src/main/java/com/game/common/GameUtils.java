package com.game.common;

import com.game.scene.MainScene;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GameUtils {
	public int g_iMaxScore;
	public int g_iMaxCombos;
	/** The layer that an achievements layer lies over, whose menu it turns back on when it closes. */
	public MainScene g_lparentLayer;

	public CCSprite makeSprite(String image, CGPoint point, CCNode parent, int z) {
		CCSprite sprite = CCSprite.sprite(image);
		sprite.setPosition(point);
		parent.addChild(sprite, z);
		return sprite;
	}

	/** A button in menu that calls target's selector when tapped. */
	public CCMenuItemImage makeButton(String normalImage, String selectedImage, String selector,
			CGPoint point, CCNode target, CCMenu menu) {
		CCMenuItemImage item = CCMenuItemImage.item(normalImage, selectedImage, target, selector);
		item.setPosition(point);
		menu.addChild(item);
		return item;
	}
}
