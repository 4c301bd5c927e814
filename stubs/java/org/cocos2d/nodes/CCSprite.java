// Stand-in for cocos2d-android's sprite: a node holding its image, not drawn.
package org.cocos2d.nodes;

import android.graphics.Bitmap;

public class CCSprite extends CCNode {
	private final Bitmap texture;

	private CCSprite(Bitmap texture) {
		this.texture = texture;
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(file));
	}
}
