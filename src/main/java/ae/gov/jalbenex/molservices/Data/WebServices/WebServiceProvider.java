package ae.gov.jalbenex.molservices.Data.WebServices;

import ae.gov.jalbenex.molservices.Data.DataClient;
import ae.gov.jalbenex.molservices.Data.WebServices.Communications.HttpHelper;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.Parsers;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.XMLGenerator;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json.JSONObject;
import ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json.XML;
import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;
import ae.gov.jalbenex.molservices.Globals.Globals;
import ae.gov.jalbenex.molservices.Globals.Languages;

import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * This class will execute a web service based on the specified request and then pass the extracted data entity to the
 * specified data client on the receiver object
 */
public class WebServiceProvider extends AsyncTask<Void,Integer,DataEntity> {

    private final String tag = this.getClass().getSimpleName();

    private HttpHelper httpHelper = new HttpHelper();


    /**
     * Receiver callbacks come from onPreExecute, onProgressUpdate and onPostExecute, which
     * AsyncTask calls on the main thread.
     */
    private DataClient receiver;
    private WebServiceRequest request;
    private Type type;
    private Languages lang;

    /**
     * Constructor
     * @param reference reference to the client which will handle the response for this web service
     * @param request web service request
     * @param type The type of the object the JSON will be converted to
     * @param lang Specifies the locale to be used for generic errors
     */
    public WebServiceProvider(DataClient reference, WebServiceRequest request, Type type, Languages lang) {
        this.request = request;
        this.receiver = reference;
        this.type = type;
        this.lang = lang;
    }

    public WebServiceRequest getRequest() {
        return request;
    }

    public void setRequest(WebServiceRequest request) {
        this.request = request;
    }

    /**
     * The method will execute based on the specified protocol in the request object and will convert the received
     * response from JSON to POJO
     * @return a DataEntity based on the provider {@link Type} object
     */
    private DataEntity execute(){
        // Stays null on any failure, and onPostExecute turns null into an error callback.
        DataEntity dataEntity = null;
        try {
            String dataEntityJSON = null;
            publishProgress(0);

            // A null protocol throws here and lands in the generic catch, giving a null entity.
            switch (request.getProtocol()) {
                case SOAP:
                    // The SOAP XML is turned into JSON so both protocols share the same
                    // JSON-to-POJO step.
                    JSONObject jsonObj = XML.toJSONObject(executeSOAP(request.getRequestUrl(), request.getMethodName()));
                    dataEntityJSON = jsonObj.toString();
                    break;
                case REST:
                    dataEntityJSON = executeREST();
                    break;
            }

            Log.d(tag, "Response Received: " + dataEntityJSON);
            // Progress is reported as 0 at the start, 50 after the response and 100 at the end.
            publishProgress(50);

            dataEntity = getDataEntityFromJSONString(dataEntityJSON);

        } catch (JsonSyntaxException e){
            Log.d(tag, "JSON IS INCORRECT");
        } catch (Exception e){
            e.printStackTrace();
        }
        // Published even after a failure, so the receiver always sees 100 before the result.
        publishProgress(100);
        return dataEntity;
    }

    /**
     * Converts a JSON to DataEntity object
     * @param json The JSON string to convert
     * @return The converted DataEntity type object
     */
    private DataEntity getDataEntityFromJSONString(String json){
        return Parsers.getInstance().jsonToPojo(json, type);
    }

    /**
     * Executes REST protocol
     * @return String output from the REST call, or null on failure
     */
    private String executeREST(){
        String result = null;
        try {
            // Only Get and Post are handled, and any exception leaves the result null.
            switch (request.getRequestCallType()) {
                case Get:
                    result = httpHelper.executeHttpGet(request.getMethodName(), request.getParameters().getURLQueryFormat(), request.getRequestUrl(), null);
                    break;
                case Post:
                     // postHttpURLJson returns an empty string rather than null when the call
                     // fails.
                     result = (String) httpHelper.postHttpURLJson(request.getRequestUrl(), request.getParameters().getJSONFormat(), null);
                    break;
                default:
                    result = null;
                    break;
            }
        } catch (JsonSyntaxException e){
            Log.d(tag,"JSON IS INCORRECT");
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Executes SOAP protocol
     * @param endPoint The SOAP end point to be used in the call
     * @return String output from the SOAP call
     */
    private String executeSOAP(String endPoint, String method) {
        String result = null;
        String soapRequest = "";
        switch (request.getRequestCallType()){
            case Post:
                try {
                    // With no parameters the body stays empty, which makes HttpHelper post to url
                    // plus "/" plus the method name with no SOAPAction and no body.
                    if(request.getParameters().getParams().size()>0){
                        soapRequest = XMLGenerator.generateSOAPRequest(method, Globals.WebServices.TEMP_NAMESPACE, request.getParameters().getParams(), true);
                    }
                    result = httpHelper.postSoapRequest(method, soapRequest, endPoint, Globals.WebServices.TEMP_NAMESPACE, Globals.WebServices.MIME_TYPE_XML);
                    Log.d(tag,"Response Received");
                    // Html.fromHtml decodes HTML entities in the response before it is converted
                    // from XML.
                    result = Html.fromHtml(result).toString();
                } catch (Exception e){
                    Log.d(tag,e.getMessage());
                }
                break;
            default:
                // SOAP handles only Post, and any other call type gives a null response.
                result = null;
                break;
        }
        return result;
    }

    @Override
    protected DataEntity doInBackground(Void... params) {
        return this.execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        receiver.onStart(request);
    }

    @Override
    protected void onProgressUpdate(Integer... percentage) {
        receiver.onProgressUpdate(request, percentage[0]);
    }

    @Override
    protected void onPostExecute(DataEntity data) {
        // A null entity means some step failed. lang must not be null, since switching on a null
        // enum throws.
        if(data != null){
            receiver.onDataReceived(request, data);
        } else {
            String errorMessage;
            switch (lang){
                case Arabic:
                    errorMessage = "\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd";
                    break;
                default:
                    errorMessage = "Error occurred while getting information from MOL";
            }
            receiver.onErrorOccurred(request, errorMessage);
        }
    }
}
