/*
 * Robolectric tests for the service layers. Each test starts either the stub store server or a
 * one-route local HttpServer that records the last request's path, body and headers. It runs a
 * BusinessProvider or WebServiceProvider asynchronously and waits until the recording client gets
 * a result or an error. The tests cover REST GET and POST, the SOAP envelope and its escaping,
 * mapping of answers, and the language of error messages.
 */
package ae.gov.jalbenex.molservices;

import static com.jalbenex.mstore.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.jalbenex.molservices.Business.BusinessClient;
import ae.gov.jalbenex.molservices.Business.BusinessProvider;
import ae.gov.jalbenex.molservices.Business.BusinessRequest;
import ae.gov.jalbenex.molservices.Data.DataClient;
import ae.gov.jalbenex.molservices.Data.DataRequest;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceProvider;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceRequest;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceRequest.WebServicesProtocols;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceRequest.WebServicesRequestCallTypes;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceRequestParams;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.TestEntities.BusinessEntityExample;
import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;
import ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities.Example;
import ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities.TestEntityVo;
import ae.gov.jalbenex.molservices.Globals.Globals;
import ae.gov.jalbenex.molservices.Globals.Languages;

import com.jalbenex.mstore.TestSupport;
import com.jalbenex.mstore.stubs.StoreServer;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The message a failed call hands the client for an English request.
     */
    private static final String ENGLISH_ERROR = "Error occurred while getting information from MOL";
    private HttpServer server;
    private String requestPath;
    private String requestBody;
    private Headers requestHeaders;

    /**
     * Answers every request with the given text, keeping the last request's body and headers.
     */
    private String serve(String answer) throws Exception {
        // Port 0 lets the system pick a free port, and the loopback address keeps the server
        // local.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The raw path is kept so the segments are compared exactly as the client sent them.
            requestPath = exchange.getRequestURI().getRawPath();
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requestHeaders = exchange.getRequestHeaders();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // The exact byte length is sent, so the client reads the UTF-8 answer with Arabic text
            // in full.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL of the server just started, with the port it was given.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Only tests that called serve have a server to stop.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Keeps what a call hands its client: the result or the error message.
     */
    static class Recorder<T, E> implements Client<T, E> {
        E result;
        String error;

        /**
         * Start and progress events are ignored; only the two outcomes are kept.
         */
        public void onStart(T request) {}
        public void onProgressUpdate(T request, int percentage) {}
        public void onErrorOccurred(T request, String errorMessage) { error = errorMessage; }
        public void onDataReceived(T request, E data) { result = data; }
    }

    /**
     * Binds the generic recorder to the client interface each provider expects.
     */
    static class BusinessRecorder extends Recorder<BusinessRequest, BusinessEntity> implements BusinessClient {}

    static class DataRecorder extends Recorder<DataRequest, DataEntity> implements DataClient {}

    private static BusinessRecorder callTestService(Languages lang) throws Exception {
        BusinessRecorder client = new BusinessRecorder();
        // TEST_SERVICE is called with null params. execute runs asynchronously, hence the wait
        // below.
        new BusinessProvider(new BusinessRequest(BusinessRequest.BusinessServices.TEST_SERVICE, null), client, lang).execute();
        // Returns once either callback has fired.
        waitUntil(() -> client.result != null || client.error != null);
        return client;
    }

    private static DataRecorder call(String url, String method, WebServicesProtocols protocol,
                                     WebServicesRequestCallTypes callType, WebServiceRequestParams params,
                                     Class<?> type) throws Exception {
        DataRecorder client = new DataRecorder();
        // Every call here is made in English, so failures give ENGLISH_ERROR.
        new WebServiceProvider(client, new WebServiceRequest(url, method, protocol, callType, params), type,
                Languages.English).execute();
        waitUntil(() -> client.result != null || client.error != null);
        return client;
    }

    @Test
    public void testServiceHandsTheEchoOfItsRequestToTheClient() throws Exception {
        StoreServer echo = TestSupport.startStoreServer();
        try {
            // The business result wraps the stub's echo, whose URL shows the path the test service
            // requested.
            Example example = ((BusinessEntityExample) callTestService(Languages.English).result).getExample();
            assertEquals(echo.url() + "/get", example.getUrl());
            // The header name is written as the echo reports it. The value is JSON and carries a
            // UserId key.
            assertTrue(example.getHeaders().get("X-requestparaminfo").contains("\"UserId\""));
        } finally {
            echo.stop();
        }
    }

    @Test
    public void aFailedCallReachesTheClientAsAnErrorInTheRequestsLanguage() throws Exception {
        // Points the test endpoint at an address nothing listens on, so the call fails. The static
        // field keeps this value for later tests in the same run.
        Globals.WebServices.ENDPOINT_TEST = TestSupport.closedUrl();

        BusinessRecorder english = callTestService(Languages.English);
        assertNull(english.result);
        assertEquals(ENGLISH_ERROR, english.error);
        // The Arabic message is not checked word for word, only that it is non-empty and differs
        // from the English one.
        String arabic = callTestService(Languages.Arabic).error;
        assertTrue(arabic.length() > 0);
        assertNotEquals(ENGLISH_ERROR, arabic);
    }

    /**
     * The JSON array answer is mapped into this class through its resources list, as the
     * assertions below check.
     */
    public static class Companies extends DataEntity {
        List<TestEntityVo> resources;
    }

    @Test
    public void restPostSendsTheParamsAsResourcesJsonAndMapsAWrappedArray() throws Exception {
        String url = serve("[{\"ComNameEng\": \"Acme\"}, {\"ComNameEng\": \"Globex\"}]");
        WebServiceRequestParams params = new WebServiceRequestParams();
        params.add("Id", "5");
        params.add("Name", "أكمي");

        DataRecorder client = call(url + "/companies", "companies", WebServicesProtocols.REST,
                WebServicesRequestCallTypes.Post, params, Companies.class);
        // The POST body is a form field named resources holding the params as compact JSON, in the
        // order added, with Arabic left unescaped.
        assertEquals("resources={\"Id\":\"5\",\"Name\":\"أكمي\"}", requestBody);
        // Each REST request also carries an X-RequestParamInfo header whose JSON includes a Token
        // key.
        assertTrue(requestHeaders.getFirst("X-RequestParamInfo").contains("\"Token\""));
        List<TestEntityVo> companies = ((Companies) client.result).resources;
        assertEquals(2, companies.size());
        assertEquals("Globex", companies.get(1).getComNameEng());
    }

    @Test
    public void restGetSendsTheParamsAsPathSegments() throws Exception {
        String url = serve("{\"ComNameEng\": \"Acme\"}");
        WebServiceRequestParams params = new WebServiceRequestParams();
        params.add("Id", "5");
        params.add("Name", "Acme");

        DataRecorder client = call(url, "companies", WebServicesProtocols.REST, WebServicesRequestCallTypes.Get,
                params, TestEntityVo.class);
        // The URL has no path, so the request path starts with the method name. Each param then
        // follows as a name segment and a value segment.
        assertEquals("/companies/Id/5/Name/Acme", requestPath);
        assertEquals("Acme", ((TestEntityVo) client.result).getComNameEng());
        // The query form of the same params is not what the REST GET used.
        assertEquals("?Id=5&Name=Acme", params.getURLParametersQueryFormat());
    }

    @Test
    public void soapPostSendsTheEnvelopeAndMapsTheDecodedAnswer() throws Exception {
        // The result element holds escaped XML. "&amp;amp;" is decoded twice: once to "&amp;" by
        // the envelope parse, then to "&" by the inner parse, giving "Acme & Sons".
        String url = serve("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><GetCompanyResponse xmlns=\"http://tempuri.org/\">"
                + "<GetCompanyResult>&lt;ComNameEng&gt;Acme &amp;amp; Sons&lt;/ComNameEng&gt;"
                + "&lt;ComNameArb&gt;أكمي&lt;/ComNameArb&gt;</GetCompanyResult></GetCompanyResponse></soap:Body></soap:Envelope>");
        WebServiceRequestParams params = new WebServiceRequestParams();
        // UserName and Password go into the SOAP header's AuthHeader; only the other params appear
        // in the body.
        params.add("UserName", "user");
        params.add("Password", "secret");
        params.add("Id", "5");

        DataRecorder client = call(url, "GetCompany", WebServicesProtocols.SOAP, WebServicesRequestCallTypes.Post,
                params, TestEntityVo.class);
        // SOAPAction is the service namespace followed by the method name.
        assertEquals("http://tempuri.org/GetCompany", requestHeaders.getFirst("SOAPAction"));
        assertTrue(requestBody.contains("<soap:Header><AuthHeader xmlns=\"http://tempuri.org/\"><UserName>user</UserName>"
                + "<Password>secret</Password></AuthHeader></soap:Header>"));
        assertTrue(requestBody.contains("<soap:Body><GetCompany xmlns=\"http://tempuri.org/\"><Id>5</Id></GetCompany>"));
        TestEntityVo company = (TestEntityVo) client.result;
        assertEquals("Acme & Sons", company.getComNameEng());
        assertEquals("أكمي", company.getComNameArb());
    }

    @Test
    public void soapEnvelopeEscapesTheValuesAndWritesANullOneAsAnEmptyElement() throws Exception {
        String url = serve("<ComNameEng>Acme</ComNameEng>");
        WebServiceRequestParams params = new WebServiceRequestParams();
        params.add("UserName", "user");
        // This value holds "<", "&" and "]]>", so the check shows values are escaped as text: "<"
        // becomes "&lt;", "&" becomes "&amp;" and ">" becomes "&gt;".
        params.add("Password", "a<b&c]]>");
        // A null value is written as an empty element, checked below as "<Id/>".
        params.add("Id", null);

        call(url, "GetCompany", WebServicesProtocols.SOAP, WebServicesRequestCallTypes.Post, params, TestEntityVo.class);
        assertTrue(requestBody.contains("<Password>a&lt;b&amp;c]]&gt;</Password>"));
        // endsWith shows nothing follows the body once the envelope closes.
        assertTrue(requestBody.endsWith("<GetCompany xmlns=\"http://tempuri.org/\"><Id/></GetCompany></soap:Body></soap:Envelope>"));
    }

    @Test
    public void soapWithACallTypeOtherThanPostGivesNoEntity() throws Exception {
        String url = serve("<ComNameEng>Acme</ComNameEng>");
        WebServiceRequestParams params = new WebServiceRequestParams();
        params.add("Id", "5");

        DataRecorder client = call(url, "GetCompany", WebServicesProtocols.SOAP, WebServicesRequestCallTypes.Get,
                params, TestEntityVo.class);
        // SOAP over Get gives no entity and the English error, as the client sees it.
        assertNull(client.result);
        assertEquals(ENGLISH_ERROR, client.error);
        // No headers were recorded, so no request reached the server.
        assertNull(requestHeaders);
    }
}
