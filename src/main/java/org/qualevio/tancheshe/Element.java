/*
 * Mutable tree node holding a tag, text and child list, used to walk parsed XML. find searches
 * depth-first, checking the node itself first and matching tags case-insensitively. get and set
 * build on find to read or write the first match's text, with set adding a new direct child when
 * nothing matches.
 */
package org.qualevio.tancheshe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Element {
	
	private String mTag = "";
	private String mText = "";
	private List<Element> mChildren = new ArrayList<Element>();
	
	public Element(String tag) {
		if (null != tag)
			mTag = tag;
	}
	
	public Element(String tag, String text) {
		// Tag and text are stored only if both are non-null; otherwise both stay empty.
		if (null != tag && text != null) {
			mTag = tag;
			mText = text;
		}
	}
	
	public String getTag() {
		return mTag;
	}
	
	public void setTag(String tag) {
		if (null != tag)
			mTag = tag;
	}	
	
	public Element find(String tag) {		
		if (mTag.equalsIgnoreCase(tag))
			return this;
		
		if (null == mChildren || mChildren.isEmpty())
			return null;
		
		Iterator<Element> iterator = mChildren.iterator();
		while (iterator.hasNext()) {
			Element e = iterator.next().find(tag);
			if (null != e)
				return e;
		}
		return null;
	}
	
	public String get(String tag) {
		Element e = this.find(tag);
		return (null == e) ? "" : e.getText();
	}
	
	public void set(String tag, String text) {
		Element e = this.find(tag);
		if (null == e) {
			e = new Element(tag, text);
			mChildren.add(e);
		}
		else {
			e.setText(text);
		}
	}
	
	public String getText() {
		return mText;
	}
	
	public void setText(String text) {
		if (null != text)
			mText = text;
	}
	
	public List<Element> getChildren() {
		return mChildren;
	}
	
	public boolean isLeaf() {
		return (null == mChildren || mChildren.size() == 0);
	}
	
}
