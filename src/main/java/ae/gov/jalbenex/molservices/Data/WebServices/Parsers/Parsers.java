/*
 * Turns web-service responses, given as XML or JSON strings, into typed objects through one lazily
 * created shared instance that holds a single Gson. The tag-based xmlToPojo overloads decode
 * entities, cut out the text inside a response tag, convert that XML to JSON and map it with Gson.
 * One of them uses a caller's Gson, and one also caches the JSON first. The two-argument xmlToPojo
 * maps XML directly with GsonXml instead.
 */
package ae.gov.jalbenex.molservices.Data.WebServices.Parsers;

import ae.gov.jalbenex.molservices.Caches.MemoryCache;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json.JSONObject;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json.XML;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class Parsers
{
    /**
     * Created on the first getInstance call and reused after that; its gson field is the one every
     * jsonToPojo overload maps with.
     */
    private static Parsers reference = null;
    private	 Gson gson = new Gson();
    private Parsers() {}
    public static Parsers getInstance()
    {
        if (reference == null)
            reference = new Parsers();
        return reference;
    }

    public <T> T xmlToPojo(String result, Class<T> classType)
    {
        T pojo = null;

        // GsonXml needs a source of pull parsers, and each one is built fresh from the platform
        // factory; a factory failure surfaces as a RuntimeException during parsing.
        XmlParserCreator parserCreator = new XmlParserCreator()
        {
            @Override
            public XmlPullParser createParser()
            {
                try
                {
                    return XmlPullParserFactory.newInstance().newPullParser();
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
        };

        GsonXmlBuilder xmlBuilder = new GsonXmlBuilder();
        xmlBuilder.setXmlParserCreator(parserCreator);
        GsonXml gsonXml = xmlBuilder.create();
        if (gsonXml != null)
            pojo = gsonXml.fromXml(result, classType);
        return pojo;
    }
    public <T> T xmlToPojo(String result, String responseTag, Class<T> classType) {
        // Html.fromHtml decodes entities, so an escaped payload such as &lt;R&gt; becomes literal
        // markup before the tag search.
        String cleaned = Html.fromHtml(result).toString();
        // Both tags must be present, or indexOf returns -1 and substring throws. Example with tag
        // R on <a><R><x>1</x></R></a>: the slice is <R><x>1</x>, and removing <R> leaves <x>1</x>.
        cleaned = cleaned.substring(cleaned.indexOf("<" + responseTag + ">"), cleaned.indexOf("</" + responseTag + ">")).replace("<" + responseTag + ">", "");

        JSONObject json = XML.toJSONObject(cleaned);

        return jsonToPojo(json.toString(), classType);
    }
    public <T> T xmlToPojo(String result, String responseTag, Class<T> classType, Gson gson)
    {
        String cleaned = Html.fromHtml(result).toString();
        cleaned = cleaned.substring(cleaned.indexOf("<" + responseTag + ">"), cleaned.indexOf("</" + responseTag + ">")).replace("<" + responseTag + ">", "");

        JSONObject json = XML.toJSONObject(cleaned);
        String json_str = json.toString();
        // A non-null gson maps this call only; the shared instance stays as it is.
        if(gson != null)
            return gson.fromJson(json_str, classType);
        return jsonToPojo(json_str, classType);
    }
    public <T> T xmlToPojo(String result, String responseTag, Class<T> classType, Gson gson, String cache_entry)
    {
        String cleaned = Html.fromHtml(result).toString();
        cleaned = cleaned.substring(cleaned.indexOf("<" + responseTag + ">"),
                cleaned.indexOf("</" + responseTag + ">")).replace("<" + responseTag + ">", "");

        JSONObject json = XML.toJSONObject(cleaned);
        String json_str = json.toString();
        // The JSON is cached under cache_entry before mapping, so it stays cached even if Gson
        // then throws.
        MemoryCache.getInstance().put(cache_entry, json_str);
        if(gson != null)
            return gson.fromJson(json_str, classType);
        return jsonToPojo(json_str, classType);
    }
    public <T> T jsonToPojo(String result, Class<T> classType) throws JsonSyntaxException
    {
        T pojo = null;

        // Null or empty input yields null, while malformed JSON still throws JsonSyntaxException.
        if (result != null && !result.equals(""))
            pojo = gson.fromJson(result, classType);
        return pojo;
    }
    /**
     * A Type, unlike a Class, can describe generic targets such as a list of objects.
     */
    public <T> T jsonToPojo(String result, Type classType) throws JsonSyntaxException
    {
        T pojo = null;

        if (result != null && !result.equals(""))
            pojo = gson.fromJson(result, classType);
        return pojo;
    }
    public <T> T jsonToPojo(JsonReader result, Type classType) throws JsonSyntaxException
    {
        T pojo = null;

        if (result != null && !result.equals(""))
            pojo = gson.fromJson(result, classType);
        return pojo;
    }
    /**
     * Returns the text inside the first methodName + Result element, or the input unchanged when
     * that name never occurs. Example: GetX on
     * <GetXResponse><GetXResult>ok</GetXResult></GetXResponse> yields ok.
     */
    public String cleanResponse(String methodName, String result)
    {
        String cleaned = result;
        String responseName = methodName + "Response";
        String resultName = methodName + "Result";
        if (result.contains(resultName))
        {
            String start = "<" + resultName + ">";
            String end = "</" + resultName + ">";
            cleaned = result.substring(result.indexOf(start), result.indexOf(end)).replace(start, "");
        }
        return cleaned;
    }
}
