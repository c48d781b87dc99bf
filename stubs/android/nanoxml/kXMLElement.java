// Stands in for nanoxml.kXMLElement (NanoXML 1.6 for J2ME, not served): the members DataConnector calls,
// getChild(String) included. The parsing is the platform's XmlPullParser.
package nanoxml;

import android.util.Xml;
import java.io.StringReader;
import java.util.Vector;
import org.xmlpull.v1.XmlPullParser;

public class kXMLElement {
    private String tagName;
    private String contents;
    private final Vector<kXMLElement> children = new Vector<>();

    /** Reads a whole document into this element, its root; malformed XML throws IllegalArgumentException. */
    public void parseString(String string) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(string));
            parser.nextTag();
            parse(parser);
        } catch (Exception e) {
            throw new IllegalArgumentException("Malformed XML: " + e.getMessage(), e);
        }
    }

    private void parse(XmlPullParser parser) throws Exception {
        tagName = parser.getName();
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                kXMLElement child = new kXMLElement();
                child.parse(parser);
                children.add(child);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        String trimmed = text.toString().trim();
        contents = children.isEmpty() && !trimmed.isEmpty() ? trimmed : null;
    }

    public String getTagName() {
        return tagName;
    }

    /** The trimmed text; null for an empty element or one with child elements. */
    public String getContents() {
        return contents;
    }

    public Vector<kXMLElement> getChildren() {
        return children;
    }

    /** The first direct child with this tag name, or null. */
    public kXMLElement getChild(String name) {
        for (kXMLElement child : children) {
            if (child.tagName.equals(name)) return child;
        }
        return null;
    }
}
