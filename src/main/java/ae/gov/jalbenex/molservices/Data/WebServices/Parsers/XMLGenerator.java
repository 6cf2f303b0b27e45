/*
 * Produces SOAP request strings for web-service calls. The first overload emits a body holding
 * only an empty method element. The second fills the method element from name-value pairs and can
 * put an auth header, built from the first two pairs, before the body. It wraps the pairs in a
 * CDATA XMLInput block when a pair's value names a dataset request type, and returns null if
 * building fails.
 */
package ae.gov.jalbenex.molservices.Data.WebServices.Parsers;

import ae.gov.jalbenex.molservices.Globals.Globals;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Builds SOAP 1.1 envelopes by string concatenation; names are appended exactly as given, and
 * values with their markup characters escaped.
 */
public class XMLGenerator
{
    /**
     * For method Foo and namespace ns the body is <Foo xmlns="ns"/>, with no parameters.
     */
    public static String generateSOAPRequest(final String methodName, final String namespace)
    {
        String generatedXML;
        StringBuffer request = new StringBuffer();

        try
        {
            request.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
            request.append("<soap:Body>");

            request.append("<");
            request.append(methodName + " " + "xmlns=\"" + namespace + "\"");
            request.append("/>");

            request.append("</soap:Body>");
            request.append("</soap:Envelope>");
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        generatedXML = request.toString();

        Log.v("", "request XML: " + generatedXML);

        request.delete(0, request.length());
        return generatedXML;
    }

    //generate XML for SOAP SERVICES
    public static String generateSOAPRequest(final String methodName, final String namespace, List<NameValuePair> params, Boolean isAuth)
    {
        String generatedXML;
        StringBuffer request = new StringBuffer();

        try {
            request.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");

            // Must run before the body loop, because buildAuthHeader removes the first two pairs
            // from params. Those pairs then appear only in the header, and the caller's list is
            // shortened. A list with fewer than two pairs, or one that cannot be modified, throws,
            // and the catch below returns null.
            if(isAuth)
                request.append(buildAuthHeader(namespace, params));

            request.append("<soap:Body>");

            request.append("<");
            request.append(methodName + " " + "xmlns=\"" + namespace + "\"");
            request.append(">");

            // The marker pair is only compared, not removed, so the loop still writes it into the
            // body like any other pair.
            String xmlInputRoot = containsXMLInputTechnique(params);
            if(xmlInputRoot != null)
                request.append("<XMLInput><![CDATA[<" + xmlInputRoot + ">");

            for (NameValuePair nameValuePair : params)
            {
                request.append("<");
                request.append(nameValuePair.getName());
                // A null or empty value gives a self-closing element; otherwise the value is
                // escaped, e.g. Id with a<b gives <Id>a&lt;b</Id>.
                if (nameValuePair.getValue() == null || nameValuePair.getValue().length() <= 0)
                    request.append("/>");
                else
                {
                    request.append(">");
                    request.append(TextUtils.htmlEncode(nameValuePair.getValue()));
                    request.append("</");
                    request.append(nameValuePair.getName());
                    request.append(">");
                }
            }

            if(xmlInputRoot != null)
                request.append("</" + xmlInputRoot + ">]]></XMLInput>");

            request.append("</");
            request.append(methodName);
            request.append(">");
            request.append("</soap:Body>");
            request.append("</soap:Envelope>");
        } catch (Exception ex) {

            ex.printStackTrace();
            // A part-built envelope is not sent.
            return null;
        }

        generatedXML = request.toString();

        request.delete(0, request.length());

        return generatedXML;
    }
    /**
     * Checks every pair for the NEWDATASET value before checking any for COMINFO, so NEWDATASET
     * wins when both occur; null means no CDATA block.
     */
    private static String containsXMLInputTechnique(List<NameValuePair> params)
    {
        for (NameValuePair param: params)
            if(Globals.WebServices.REQUEST_TYPE_NEWDATASET.equals(param.getValue()))
                return Globals.WebServices.REQUEST_TYPE_NEWDATASET;
        for (NameValuePair param: params)
            if(Globals.WebServices.REQUEST_TYPE_COMINFO.equals(param.getValue()))
                return Globals.WebServices.REQUEST_TYPE_COMINFO;
        return null;
    }
    /**
     * Writes exactly the first two pairs as header children, with the same empty-value and
     * escaping rules as the body, then removes them from the list.
     */
    private static String buildAuthHeader(String namespace, List<NameValuePair> params)
    {
        StringBuffer authHeader = new StringBuffer();
        authHeader.append("<soap:Header>");
        authHeader.append("<");
        authHeader.append(Globals.WebServices.AUTH_HEADER_NAME + " "
                + "xmlns=\"" + namespace + "\"");
        authHeader.append(">");

        for(int i=0;i<2;i++)
        {
            authHeader.append("<");
            authHeader.append(params.get(i).getName());
            if (params.get(i).getValue() == null || params.get(i).getValue().length() <= 0)
                authHeader.append("/>");
            else
            {
                authHeader.append(">");
                authHeader.append(TextUtils.htmlEncode(params.get(i).getValue()));
                authHeader.append("</");
                authHeader.append(params.get(i).getName());
                authHeader.append(">");
            }
        }

        authHeader.append("</");
        authHeader.append(Globals.WebServices.AUTH_HEADER_NAME);
        authHeader.append(">");
        authHeader.append("</soap:Header>");

        // The list shifts after the first removal, so two removals at index 0 drop the original
        // first and second pairs.
        params.remove(0);
        params.remove(0);
        return authHeader.toString();
    }
}
