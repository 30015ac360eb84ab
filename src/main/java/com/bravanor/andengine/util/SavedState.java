package com.bravanor.andengine.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * A saved game's XML, parsed once. A state that fails to parse is in error, with no root.
 */
public class SavedState {
    private final String xml;
    private Node root;

    public SavedState(String xml) {
        this.xml = xml;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            // Left without a root, so isError is true.
        }
    }

    public Node getRoot() {
        return root;
    }

    public boolean isError() {
        return root == null;
    }

    public String getXML() {
        return xml;
    }
}
