// Stand-in for the obfuscated kXML DOM element (org.kxml2.kdom.Element) that ApiClient uses as a SOAP header element.
package a.c.b;

public class a_2 {
	public String namespace;
	public String name;

	/** Creates an element with the given namespace and name. */
	public a_2 a(String namespace, String name) {
		a_2 element = new a_2();
		element.namespace = namespace;
		element.name = name;
		return element;
	}
}
