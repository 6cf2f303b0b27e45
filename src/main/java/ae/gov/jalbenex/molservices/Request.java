/*
 * Base request whose constructors both call initialize, which assigns the next id from a shared
 * counter, uses it as the default name and sets a new RequestParams.
 */
package ae.gov.jalbenex.molservices;

public class Request {
	private static int idCounter = 0;

	private String name;
	private RequestParams parameters;
	private int id;

	public RequestParams getParameters() {
		return parameters;
	}

	public void setParameters(RequestParams parameters) {
		this.parameters = parameters;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public Request() {
		initialize();
	}

	/**
	 * initialize runs first so that the given name and parameters overwrite its defaults.
	 */
	public Request(String name, RequestParams parameters) {
		initialize();
		this.name = name;
		this.parameters = parameters;
	}

	private void initialize() {
		this.id = idCounter++;
		this.name = String.valueOf(this.id);
		this.parameters = new RequestParams();
	}
}
