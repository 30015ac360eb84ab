package com.bravanor.andengine.util;

import org.w3c.dom.Node;

/**
 * Writes and reads the XML attributes of saved games. Values are numbers, letters and enum
 * names, so nothing is escaped.
 */
public class XMLUtil {
    /** Appends name="value" with a leading space; value is any number, char or enum. */
    public static void writeXMLAttr(StringBuffer sb, String name, Object value) {
        sb.append(' ').append(name).append("=\"").append(value).append('"');
    }

    /** Writes the attribute and returns its line checksum. */
    public static long writeXMLAttrChk(StringBuffer sb, String name, long value) {
        writeXMLAttr(sb, name, value);
        return MathUtil.genLineChk(name, value);
    }

    public static long writeXMLAttrChk(StringBuffer sb, String name, int value) {
        writeXMLAttr(sb, name, value);
        return MathUtil.genLineChk(name, value);
    }

    public static long writeXMLAttrChk(StringBuffer sb, String name, float value) {
        writeXMLAttr(sb, name, value);
        return MathUtil.genLineChk(name, value);
    }

    /** The attribute's text; a missing attribute throws NullPointerException. */
    public static String getAttr(Node node, String name) {
        return node.getAttributes().getNamedItem(name).getNodeValue();
    }

    public static int getAttrAsInt(Node node, String name) {
        return Integer.parseInt(getAttr(node, name));
    }

    public static long getAttrAsLong(Node node, String name) {
        return Long.parseLong(getAttr(node, name));
    }

    public static float getAttrAsFloat(Node node, String name) {
        return Float.parseFloat(getAttr(node, name));
    }

    public static char getAttrAsChar(Node node, String name) {
        return getAttr(node, name).charAt(0);
    }
}
