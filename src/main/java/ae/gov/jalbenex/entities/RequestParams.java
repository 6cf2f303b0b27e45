/*
 * Mutable holder describing one web-service call: verb, endpoint, binding, authentication flag,
 * method name, JSON body and result type, plus a list of name/value pairs. add() appends pairs to
 * that list and getSoapRequest() returns them. The pairs use the Apache NameValuePair interface,
 * which is deprecated on Android, so the class-level annotation silences those warnings.
 */
package ae.gov.jalbenex.entities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

@SuppressWarnings("deprecation")
public class RequestParams {
	private String jsonRequest;
	private String httpVerb;
	private String endpointUrl;
	private String binding;
	private Boolean isAuthenticated;
	private String webMethodName;
	private Boolean isCollection;
	private String saveMethod;
	/**
	 * Being a reflective Type, this can describe a generic target such as a parameterized list,
	 * not only a plain class.
	 */
	private Type resultType;

	public String getJsonRequest() {
		return jsonRequest;
	}

	public void setJsonRequest(String jsonRequest) {
		this.jsonRequest = jsonRequest;
	}

	public String getHttpVerb() {
		return httpVerb;
	}

	public void setHttpVerb(String httpVerb) {
		this.httpVerb = httpVerb;
	}

	/**
	 * Non-static inner class, so each pair keeps a reference to the RequestParams that created it.
	 */
	class NameValuePairImpl implements NameValuePair {
		String name;
		String value;

		public NameValuePairImpl(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getValue() {
			return value;
		}
	}

	/**
	 * Pairs stay in insertion order and repeated names are not merged; getSoapRequest returns this
	 * same list, so any change the caller makes to it shows here too.
	 */
	List<NameValuePair> pairList = new ArrayList<NameValuePair>();

	public void add(String name, String value) {
		pairList.add(new NameValuePairImpl(name, value));
	}

	public List<NameValuePair> getSoapRequest() {
		return pairList;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public String getBinding() {
		return binding;
	}

	public void setBinding(String binding) {
		this.binding = binding;
	}

	public Boolean getIsAuthenticated() {
		return isAuthenticated;
	}

	public void setIsAuthenticated(Boolean isAuthenticated) {
		this.isAuthenticated = isAuthenticated;
	}

	public String getWebMethodName() {
		return webMethodName;
	}

	public void setWebMethodName(String webMethodName) {
		this.webMethodName = webMethodName;
	}

	public Boolean getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(Boolean isCollection) {
		this.isCollection = isCollection;
	}

	public String getSaveMethod() {
		return saveMethod;
	}

	public void setSaveMethod(String saveMethod) {
		this.saveMethod = saveMethod;
	}

	public Type getResultType() {
		return resultType;
	}

	public void setResultType(Type resultType) {
		this.resultType = resultType;
	}
}
