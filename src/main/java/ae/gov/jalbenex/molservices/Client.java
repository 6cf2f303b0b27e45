/*
 * Callback contract for an asynchronous request, typed by request T and result E.
 */
package ae.gov.jalbenex.molservices;

public interface Client<T,E> {
	public void onStart(T request);
	public void onProgressUpdate(T request, int percentage);
	public void onErrorOccurred(T request,String errorMessage);
	public void onDataReceived(T request, E result);
}
