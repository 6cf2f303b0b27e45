/*
 * Sends HTTP requests for the web service layer and returns the response bodies as strings. SOAP
 * posts and GET calls use one client taken from MolHttpClient when the object is built, while JSON
 * posts create a new client with its own socket timeout. The JSON-style calls send an
 * X-RequestParamInfo header, which comes from the caller or, when it is null or empty, from
 * constructHeader. WebServiceProvider uses postSoapRequest for SOAP calls, and the four-argument
 * executeHttpGet and postHttpURLJson for REST calls. The SOAP and GET methods pass failures up as
 * exceptions, while postHttpURLJson catches them and returns a string.
 */
package ae.gov.jalbenex.molservices.Data.WebServices.Communications;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
    /**
     * Shared client from MolHttpClient, used by both postSoapRequest overloads and both
     * executeHttpGet overloads.
     */
    HttpClient client = null;
    HttpGet request = null;
    /**
     * Each postSoapRequest call replaces this with the request it is about to send.
     */
    HttpPost postRequest = null;
    HttpResponse response = null;

    public HttpHelper() {
        client = MolHttpClient.getHttpClient();
    }

    /**
     * Returns true only when the system reports an active network that is connected or connecting;
     * with no active network it returns false.
     */
    public boolean deviceConnected(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    public String postSoapRequest(String method, String xml, String url, String namespace, String mimeType) throws Exception{
        // SOAPAction is namespace and method joined directly, so "urn:svc/" and "Ping" give
        // "urn:svc/Ping".
        String soapaction = namespace + method;
        // An empty xml string means a call with no body, so the method name is added as a path
        // segment: url "base" and method "Ping" give "base/Ping". Any other xml posts to url
        // unchanged.
        String requestUrl = (xml != null && xml.equals("") ? url.concat("/" + method) : url);
        postRequest = new HttpPost(requestUrl);

        StringEntity entity = new StringEntity(xml, "UTF-8");
        postRequest.setHeader("Content-Type", mimeType);
        // The body and SOAPAction are attached only for non-empty xml, which matches the URL rule
        // above; Content-Type is sent in both cases.
        if (xml != null && !xml.equals("")) {
            postRequest.setHeader("SOAPAction", soapaction);
            postRequest.setEntity(entity);
        }
        HttpResponse httpResponse = client.execute(postRequest);
        HttpEntity httpEntity = httpResponse.getEntity();
        // The whole response body is read into a string without checking the status code; network
        // and read errors propagate to the caller.
        return EntityUtils.toString(httpEntity);
    }

    /**
     * Same as above, except the caller supplies the SOAPAction.
     */
    public String postSoapRequest(String method, String xml, String url, String namespace, String mimeType, String soapAction) throws Exception{
        String requestUrl = (xml != null && xml.equals("") ? url.concat("/" + method) : url);
        postRequest = new HttpPost(requestUrl);

        StringEntity entity = new StringEntity(xml, "UTF-8");
        postRequest.setHeader("Content-Type", mimeType);
        if (xml != null && !xml.equals("")) {
            // The URL and body rules match the first overload; only the SOAPAction value comes
            // from the caller.
            postRequest.setHeader("SOAPAction", soapAction);
            postRequest.setEntity(entity);
        }
        HttpResponse httpResponse = client.execute(postRequest);
        HttpEntity httpEntity = httpResponse.getEntity();
        return EntityUtils.toString(httpEntity);
    }

    public Object postHttpURLJson(String url, String parametersJSONEntity, String header) {
        String data = "";
        try {
            HttpPost httppost = new HttpPost(url);
            HttpParams httpParameters = new BasicHttpParams();
            // Only the socket read timeout is set, at 10000 ms, and it applies only to this
            // separate client, not the shared one.
            int timeoutSocket = 10000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            HttpClient httpclient = new DefaultHttpClient(httpParameters);

            String xRequestParamInfo;
            // A null or empty header falls back to constructHeader.
            if(header != null && !header.equals("")) {
                xRequestParamInfo = header;
            } else {
                xRequestParamInfo = constructHeader();
            }

            httppost.setHeader("Accept", "application/json");
            httppost.setHeader("Content-Type", "application/json");
            httppost.setHeader("Accept-Language", "en");
            httppost.setHeader("X-RequestParamInfo", xRequestParamInfo);

            StringEntity params = new StringEntity(parametersJSONEntity, "UTF-8");
            httppost.setEntity(params);

            data = EntityUtils.toString(httpclient.execute(httppost).getEntity());
            // A top-level JSON array is wrapped so that the result parses as an object: "[1,2]"
            // becomes {"resources": [1,2]}.
            if(data.startsWith("[")){
                data = "{\"resources\": " + data + "}";
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the request fails before a body is read, data still holds its starting empty string,
        // and that is what is returned.
        return data;
    }
    public String executeHttpGetWithRetry(String URL) throws Exception {
        // Makes up to three attempts. Failures on the first and second attempts print the message
        // and retry at once; a failure on the third is rethrown.
        int retry = 3;
        int count = 0;
        while (count < retry) {
            count++;
            try {
                return executeHttpGet(URL);
            } catch (Exception e) {
                if  (count >= retry) {
                    System.out.println("all retries failed");
                    throw e;
                } else {
                    System.out.println(e.getMessage());
                }
            }
        }
        // With retry at 3, the loop either returns or throws on the third attempt, so this line is
        // reached only when retry is zero or less.
        return null;
    }

    /**
     * Reads the body line by line and adds the system line separator after each line, so "a\r\nb"
     * comes back as "a", separator, "b", separator.
     */
    public String executeHttpGet(String URL) throws Exception {
        BufferedReader in = null;
        try {
            HttpGet request = new HttpGet(URL);
            HttpResponse response = client.execute(request);
            in = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));

            StringBuffer sb = new StringBuffer("");
            String line = "";
            String NL = System.getProperty("line.separator");
            while ((line = in.readLine()) != null) {
                sb.append(line + NL);
            }
            in.close();

            return sb.toString();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Default X-RequestParamInfo value: a JSON object with the seven fields UserId through Token,
     * each set to an empty string.
     */
    private String constructHeader(){
        return "{" +
                    "\"UserId\": \"\"," +
                    "\"Password\": \"\"," +
                    "\"Udid\": \"\"," +
                    "\"Platform\": \"\"," +
                    "\"OsVersion\": \"\"," +
                    "\"DeviceModel\": \"\"," +
                    "\"Token\": \"\"" +
                "}";
    }

    /**
     * WebServiceProvider passes the query from getURLQueryFormat and a null header. For example,
     * url "base", method "GetUser" and query "/id/5" request "base/GetUser/id/5" with the default
     * header.
     */
    public String executeHttpGet(String methodName, String query, String url, String header) throws Exception {
        BufferedReader in = null;
        // The GET goes to url + "/" + methodName + query, and the header rules match postHttpURLJson.
        String requestUrl = url.concat("/" + methodName + query);
        try {
            HttpGet request = new HttpGet(requestUrl);

            String xRequestParamInfo;
            if(header != null && !header.equals("")) {
                xRequestParamInfo = header;
            } else {
                xRequestParamInfo = constructHeader();
            }

            request.setHeader("Accept", "application/json");
            request.setHeader("Content-Type", "application/json");
            request.setHeader("Accept-Language", "en");
            request.setHeader("X-RequestParamInfo", xRequestParamInfo);

            HttpResponse response = client.execute(request);
            in = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));

            StringBuffer sb = new StringBuffer("");
            String line = "";
            String NL = System.getProperty("line.separator");
            // Reads the body the same way as the one-argument executeHttpGet, including the
            // separator added after the last line.
            while ((line = in.readLine()) != null) {
                sb.append(line + NL);
            }
            in.close();

            return sb.toString();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
