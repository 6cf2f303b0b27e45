package ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

/**
 * Turns XML text into a JSONObject: each element becomes a key, repeated siblings an array, each
 * attribute a key of its element and the text the element's value ("content" beside attributes or
 * child elements). An empty element has the value "".
 */
public class XML {

    /**
     * @throws IllegalArgumentException when the text is not well-formed XML
     */
    public static JSONObject toJSONObject(String xml) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // A wrapping root lets the text hold several top-level elements.
            String body = xml.trim().replaceFirst("^<\\?xml[^>]*\\?>", "");
            parser.setInput(new StringReader("<root>" + body + "</root>"));
            parser.nextTag();
            return (JSONObject) readElement(parser, true);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads the element the parser stands on, up to its end tag.
     */
    private static Object readElement(XmlPullParser parser, boolean root) throws Exception {
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                element.accumulate(name, readElement(parser, false));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        String content = text.toString().trim();
        if (root || element.length() > 0) {
            if (content.length() > 0) {
                element.put("content", content);
            }
            return element;
        }
        return content;
    }
}
