/*
 * Robolectric tests for the Parsers singleton. xmlToPojo is checked through each overload: plain
 * XML mapped whole, and entity-escaped XML narrowed to a named result element. The widest overload
 * also stores the parsed JSON in MemoryCache. cleanResponse is checked to strip the response and
 * result wrappers and to leave other text unchanged.
 */
package ae.gov.jalbenex.molservices;

import static org.junit.Assert.assertEquals;

import ae.gov.jalbenex.molservices.Caches.MemoryCache;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.Parsers;
import ae.gov.jalbenex.molservices.Entities.DataEntities.AlleServicesVo;
import ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities.TestEntityVo;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * Escaped as a SOAP answer carries it: an attribute, and a repeated element that becomes a list.
     */
    private static final String SERVICES = "&lt;GetAllServicesResult&gt;&lt;__type&gt;list&lt;/__type&gt;"
            + "&lt;Services ServiceKey=\"k1\"&gt;&lt;ServiceId&gt;1&lt;/ServiceId&gt;&lt;/Services&gt;"
            + "&lt;Services&gt;&lt;ServiceId&gt;2&lt;/ServiceId&gt;&lt;ServiceNameEN/&gt;&lt;/Services&gt;"
            + "&lt;/GetAllServicesResult&gt;";

    /**
     * The attribute on the first Services becomes its ServiceKey. The two sibling Services
     * elements become a two-item list. The empty ServiceNameEN element maps to "" rather than
     * null.
     */
    private static void assertServices(AlleServicesVo services) {
        assertEquals("list", services.get__type());
        assertEquals(2, services.getServices().size());
        assertEquals("k1", services.getServices().get(0).getServiceKey());
        assertEquals("1", services.getServices().get(0).getServiceId());
        assertEquals("2", services.getServices().get(1).getServiceId());
        assertEquals("", services.getServices().get(1).getServiceNameEN());
    }

    @Test
    public void xmlToPojoMapsXmlThroughEveryOverload() throws Exception {
        Parsers parsers = Parsers.getInstance();

        // No element name is given, so the whole document maps onto the class.
        TestEntityVo company = parsers.xmlToPojo("<TestEntityVo><ComNameEng>Acme</ComNameEng></TestEntityVo>",
                TestEntityVo.class);
        assertEquals("Acme", company.getComNameEng());

        // The escaped text is decoded and the GetAllServicesResult element is mapped. The Gson
        // variants below must give the same entity.
        assertServices(parsers.xmlToPojo(SERVICES, "GetAllServicesResult", AlleServicesVo.class));
        assertServices(parsers.xmlToPojo(SERVICES, "GetAllServicesResult", AlleServicesVo.class, new Gson()));
        // The last argument is a cache key; after this call MemoryCache holds the parsed JSON
        // under "services".
        assertServices(parsers.xmlToPojo(SERVICES, "GetAllServicesResult", AlleServicesVo.class, new Gson(), "services"));
        JSONObject cached = new JSONObject(MemoryCache.getInstance().get("services"));
        // The cached JSON keeps the array built from the repeated elements, so index 1 is the
        // second Services, whose ServiceId is "2".
        assertEquals("2", cached.getJSONArray("Services").getJSONObject(1).getString("ServiceId"));
    }

    @Test
    public void cleanResponseKeepsOnlyTheResultContent() {
        Parsers parsers = Parsers.getInstance();

        // The GetXResponse and GetXResult wrappers, built from the method name, are removed and
        // only their inner content is returned.
        assertEquals("<X>1</X>", parsers.cleanResponse("GetX", "<GetXResponse><GetXResult><X>1</X></GetXResult></GetXResponse>"));
        // Text without the wrappers comes back unchanged.
        assertEquals("<Other/>", parsers.cleanResponse("GetX", "<Other/>"));
    }
}
