/*
 * Parses an XML string with the platform DOM parser and copies it, recursively, into the program's
 * own Element tree. Text and CDATA pieces of a node are joined and trimmed, while comments and
 * other node kinds are dropped. Any parse failure becomes an IllegalArgumentException.
 */
package org.qualevio.tancheshe;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DomManager {
	/** The document as a tree of Element: tags, trimmed text and child elements in order; returns the root. */
	public static Element parseData(String xml) {
		try {
			return toElement(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement());
		} catch (Exception e) {
			throw new IllegalArgumentException("not a charge list", e);
		}
	}

	private static Element toElement(Node node) {
		Element element = new Element(node.getNodeName());
		StringBuilder text = new StringBuilder();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE)
				element.getChildren().add(toElement(child));
			else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(child.getNodeValue());
		}
		// Text split around child elements is joined first, so <a>x<b/>y</a> gives a the text xy.
		element.setText(text.toString().trim());
		return element;
	}
}
