/*
 * Runs one business request: it picks the web-service call from the request's service kind and
 * turns data-layer callbacks into business callbacks for its client. execute() clears the tracking
 * map, builds a WebServiceRequest and hands it to a WebServiceProvider with this provider as the
 * DataClient, recording the request as pending. onDataReceived marks the request received, wraps
 * the data entity in a business entity and passes it on. The processInProgress flag, shared by
 * onStart, onErrorOccurred and onDataReceived, keeps the client from seeing a start for every
 * underlying request.
 */
package ae.gov.jalbenex.molservices.Business;

import ae.gov.jalbenex.molservices.Data.DataClient;
import ae.gov.jalbenex.molservices.Data.DataRequest;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceProvider;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceRequest;
import ae.gov.jalbenex.molservices.Data.WebServices.WebServiceRequestParams;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.EmployeesList;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.MStore;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.TestEntities.BusinessEntityExample;
import ae.gov.jalbenex.molservices.Entities.DataEntities.App;
import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;
import ae.gov.jalbenex.molservices.Entities.DataEntities.Item;
import ae.gov.jalbenex.molservices.Entities.DataEntities.MStore_DE;
import ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities.Example;
import ae.gov.jalbenex.molservices.EntityProvider;
import ae.gov.jalbenex.molservices.Globals.Globals;
import ae.gov.jalbenex.molservices.Globals.Languages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

public class BusinessProvider extends EntityProvider implements DataClient{
	BusinessRequest request;
	BusinessClient client;
	private int businessID;
	private final Languages lang;
	/**
	 * Shared by every provider; each constructor takes the current value, so the first provider
	 * gets 0 and the next gets 1.
	 */
	static int idCounter = 0;
	boolean processInProgress = false;
	/**
	 * Maps each issued data request to whether its result has arrived; false means the request is
	 * still pending.
	 */
	private HashMap<DataRequest, Boolean> receivedDataList = new HashMap<DataRequest, Boolean>();

	public BusinessProvider(BusinessRequest request, BusinessClient receiver,
                            Languages lang) {
		this.request = request;
		this.client = receiver;
		businessID = idCounter++;
		this.lang = lang;
	}

	public int getBusinessID() {
		return businessID;
	}

	/*
	 * Create the requests needed for the selected business service, wrap the
	 * parameters in a WebServiceRequestParams and send them to
	 * WebServiceProvider
	 */
	public void execute() {
		receivedDataList.clear();
		// Services without a case here, such as GET_ALL_EMPLOYEES, issue no call, so the client
		// then gets no callback at all.
		switch (request.molData) {
			case TEST_SERVICE:
				callTestService();
				break;
			case GET_MSTORE:
                callMStoreService();
				break;
			default:
				break;
		}
	}

	private void callTestService() {
		WebServiceRequestParams parametersPackage = new WebServiceRequestParams();

		WebServiceRequest wsRequest = new WebServiceRequest(
				Globals.WebServices.ENDPOINT_TEST,
				Globals.WebMethods.TEST_SERVICE_METHOD,
				WebServiceRequest.WebServicesProtocols.REST, WebServiceRequest.WebServicesRequestCallTypes.Get,
				parametersPackage);
		WebServiceProvider wsCaller = new WebServiceProvider(this, wsRequest,
				Example.class, lang);
		receivedDataList.put(wsRequest, false);
		wsCaller.execute();
	}

    private void callMStoreService() {
        WebServiceRequestParams parametersPackage = new WebServiceRequestParams();
        // Caller parameters are copied only when both the parameters object and its param list
        // exist; otherwise an empty package is sent.
        if (request.getParameters() != null
                && request.getParameters().getParams() != null) {
            parametersPackage.setParams(request.getParameters().getParams());
        }

        WebServiceRequest wsRequest = new WebServiceRequest(
                Globals.WebServices.ENDPOINT_LOCAL_TEST,
                Globals.WebMethods.MSTORE_METHOD,
                WebServiceRequest.WebServicesProtocols.REST, WebServiceRequest.WebServicesRequestCallTypes.Get,
                parametersPackage);
        WebServiceProvider wsCaller = new WebServiceProvider(this, wsRequest,
                MStore_DE.class, lang);
        receivedDataList.put(wsRequest, false);
        wsCaller.execute();
    }

	/*
	 * Forward the data layer callbacks (onStart, onErrorOccurred,
	 * onProgressUpdate, onDataReceived) to the business client
	 */
	@Override
	public void onStart(DataRequest dataRequest) {
		// Only the first start among several data requests reaches the client, until an error or
		// the last data resets the flag.
		if (!processInProgress) {
			processInProgress = true;
			client.onStart(request);
		}
	}

	@Override
	public void onErrorOccurred(DataRequest dataRequest, String message) {
		// Clearing the flag lets the next onStart reach the client again after a failure.
		processInProgress = false;
		client.onErrorOccurred(request, message);
	}

	@Override
	public void onProgressUpdate(DataRequest dataRequest, int percentage) {
		client.onProgressUpdate(request, percentage);
	}


	@Override
	public void onDataReceived(DataRequest dataRequest, DataEntity result) {
		// Example: with requests A and B pending, receiving A leaves B false, so the flag stays
		// true; receiving B makes every value true and the flag becomes false.
		receivedDataList.put(dataRequest, true);
		// Once every request has its data, the next start is reported to the client again.
		processInProgress = receivedDataList.containsValue(false);
		switch (request.molData) {
			case TEST_SERVICE:
				BusinessEntityExample bExample = new BusinessEntityExample();
				// A result of any other type would throw ClassCastException here, since the cast
				// matches the Example class passed in callTestService.
				bExample.setExample((Example) result);

				client.onDataReceived(request, bExample);
				break;
            case GET_MSTORE:
                MStore mstore = new MStore();
                mstore.setMstore((MStore_DE) result);
                // Bitmaps are decoded before the client is notified, so the store it receives
                // already carries them.
                loadBitmaps(mstore);
                client.onDataReceived(request, mstore);
                break;
			case GET_ALL_EMPLOYEES:
				client.onDataReceived(request, new EmployeesList());
				break;
			default:
				break;
		}
	}

	// Decode the Base64 application images into bitmaps
	private void loadBitmaps(MStore mstore) {
		// Walks every item and every app within it, decoding each app's Base64 image string and
		// storing the resulting Bitmap on that app.
		List<Item> items = mstore.getMstore().getBody().getItems();
		for(int i =0 ;i < items.size(); i++){
			List<App> apps = items.get(i).getApplicationList();
			for(int j =0 ;j < apps.size(); j++){
				byte[] imageBytes = Base64.decode(apps.get(j).getApplicationImage(), Base64.DEFAULT);
				// decodeByteArray returns null when the bytes are not a recognized image, so an
				// app can end up with a null bitmap.
				Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
				items.get(i).getApplicationList().get(j).setApplicationImageBitmap(bitmap);
			}
		}
		Log.d("","" + mstore.toString());
	}

}
