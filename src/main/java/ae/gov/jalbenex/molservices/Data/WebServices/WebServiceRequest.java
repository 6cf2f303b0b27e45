package ae.gov.jalbenex.molservices.Data.WebServices;

import ae.gov.jalbenex.molservices.Data.DataRequest;
import ae.gov.jalbenex.molservices.Globals.Globals;

/**
 * Defines a web service based request which contains the URL to be used and the protocol and method for this web service
 */
public class WebServiceRequest extends DataRequest {

    /**
     * Both constructors overwrite this default with the url argument, even when that argument is
     * null.
     */
    private String requestUrl = Globals.WebServices.SERVER_URL;

    /**
     * The methodName will be based on the WebMethod specified in the web service. However in case of REST web services,
     * the methodName will be considered as part of the URL
     */
    private String methodName = null;
    /**
     * REST calls and SOAP Post read this without a null check, so it must be set for them.
     */
    private WebServiceRequestParams parameters;
    /**
     * This request will represent the request of this web service
     * This request will implement the protocol used for calling this web service
     */
    private WebServicesProtocols protocol;

    /**
     * This will represent the request call type
     */
    private WebServicesRequestCallTypes requestCallType;

    private String header;

    /**
     * Constructor
     * @param url the base URL that will be used in the request call. This wont include the method name
     * @param methodName WebMethod used in the SOAP protocol
     * @param protocol The protocol used to communicate with the web service
     */
    public WebServiceRequest(String url, String methodName, WebServicesProtocols protocol, WebServicesRequestCallTypes requestCallType, WebServiceRequestParams parameters) {
        this.protocol = protocol;
        this.parameters = parameters;
        this.methodName = methodName;
        this.requestCallType = requestCallType;
        requestUrl = url;
    }

    /**
     * Same as the other constructor, plus a header value kept for getHeader.
     */
    public WebServiceRequest(String url, String methodName, WebServicesProtocols protocol, WebServicesRequestCallTypes requestCallType, WebServiceRequestParams parameters, String header) {
        this.protocol = protocol;
        this.parameters = parameters;
        this.methodName = methodName;
        this.requestCallType = requestCallType;
        requestUrl = url;
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public WebServiceRequestParams getParameters() {
        return parameters;
    }

    public String getMethodName() {
        return methodName;
    }

    public WebServicesProtocols getProtocol() {
        return protocol;
    }

    public WebServicesRequestCallTypes getRequestCallType() {
        return requestCallType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * This will represent all available request call types
     */
    public enum WebServicesRequestCallTypes {
        /**
         * SOAP requests honor only Post, while REST handles both.
         */
        Post, Get
    }

    /**
     * This enum will represent the available all types of protocols that can be used to call a web service
     */
    public enum WebServicesProtocols {
        /**
         * SOAP responses are XML converted to JSON, and REST responses are read as JSON directly.
         */
        SOAP, REST
    }
}
