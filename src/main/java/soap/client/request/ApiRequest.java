package soap.client.request;

import a.b.a.i;

/**
 * The request TuanApi builds: a SOAP call in a namespace with named string properties, in order.
 */
public class ApiRequest extends i {

	public ApiRequest(String namespace, String name) {
		super(namespace, name);
	}

	public ApiRequest addProperty(String name, String value) {
		b(name, value);
		return this;
	}
}
