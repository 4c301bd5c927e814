// Stand-in for cocos2d-android's node: the tree of children, no rendering.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private int zOrder;
	private boolean visible = true;

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay ordered by z; among equal z, in the order they were added. */
	public void addChild(CCNode child, int z) {
		child.zOrder = z;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		children.remove(child);
	}

	public void removeAllChildren(boolean cleanup) {
		children.clear();
	}

	public List<CCNode> getChildren() {
		return children;
	}

	/** Nothing is drawn, so positions are not kept. */
	public void setPosition(float x, float y) {
	}

	public void setPosition(CGPoint point) {
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	/** Nothing is scheduled here: there is no engine loop. */
	public void unscheduleAllSelectors() {
	}

	public void onEnter() {
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}
}
