// Stand-in for the obfuscated ksoap2 request object (org.ksoap2.serialization.SoapObject): a call with ordered properties.
package a.b.a;

import java.util.ArrayList;
import java.util.List;

public class i {
	public final String namespace;
	public final String name;
	public final List<String[]> properties = new ArrayList<String[]>();

	public i(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a named property; properties are sent in the order they were added. */
	public i b(String name, String value) {
		properties.add(new String[] { name, value });
		return this;
	}
}
