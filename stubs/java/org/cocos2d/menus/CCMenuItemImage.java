// Stand-in for cocos2d-android's image button: activate() is what a tap on it does.
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCNode {
	private final CCSprite normalImage;
	private final CCSprite selectedImage;
	private final Object target;
	private final String selector;

	private CCMenuItemImage(String normalImage, String selectedImage, Object target, String selector) {
		this.normalImage = CCSprite.sprite(normalImage);
		this.selectedImage = CCSprite.sprite(selectedImage);
		this.target = target;
		this.selector = selector;
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		return new CCMenuItemImage(normalImage, selectedImage, target, selector);
	}

	/** Calls the target's public method named by the selector, with this item as the sender. */
	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(selector, e);
		}
	}
}
