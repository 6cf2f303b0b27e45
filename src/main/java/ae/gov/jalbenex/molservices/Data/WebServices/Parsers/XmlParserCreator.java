/*
 * Redeclares the GsonXml parser-factory contract that supplies pull parsers.
 */
package ae.gov.jalbenex.molservices.Data.WebServices.Parsers;

import org.xmlpull.v1.XmlPullParser;

public interface XmlParserCreator extends com.stanfy.gsonxml.XmlParserCreator {
    public XmlPullParser createParser();
}
