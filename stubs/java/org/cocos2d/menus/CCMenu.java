// Stand-in for cocos2d-android's menu: a layer of menu items that takes touches or not.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	private boolean touchEnabled = true;

	public static CCMenu menu() {
		return new CCMenu();
	}

	public void setIsTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}
}
