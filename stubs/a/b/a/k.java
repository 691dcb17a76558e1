// Stand-in for the obfuscated ksoap2 envelope (org.ksoap2.serialization.SoapSerializationEnvelope, SOAP 1.1).
package a.b.a;

import a.b.b_2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class k {
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/** Outgoing body: the request. */
	public i b;
	/** Outgoing header elements. */
	public Element[] d;
	/** Set by the marshal g: properties carry xsi:type. */
	boolean typed;

	private Object response;
	private b_2 fault;

	/** The response's return value (null when the response has none); throws the fault the server sent. */
	public Object a() throws b_2 {
		if (fault != null) {
			throw fault;
		}
		return response;
	}

	/** Writes the SOAP 1.1 envelope with the header elements and the request. */
	public void write(XmlSerializer xml) throws IOException {
		xml.setPrefix("i", XSI);
		xml.setPrefix("d", XSD);
		xml.setPrefix("c", ENC);
		xml.setPrefix("v", ENV);
		xml.startTag(ENV, "Envelope");
		xml.startTag(ENV, "Header");
		if (d != null) {
			for (int n = 0; n < d.length; n++) {
				xml.setPrefix("n" + n, d[n].getNamespace());
				// Each header element is written as an empty tag carrying only its namespace and
				// name, so its children, text and attributes are dropped. ksoap2 writes header
				// elements in full.
				xml.startTag(d[n].getNamespace(), d[n].getName()).endTag(d[n].getNamespace(), d[n].getName());
			}
		}
		xml.endTag(ENV, "Header");
		xml.startTag(ENV, "Body");
		xml.setPrefix("m", b.namespace);
		xml.startTag(b.namespace, b.name).attribute("", "id", "o0").attribute(ENC, "root", "1");
		for (String[] p : b.properties) {
			xml.startTag("", p[0]);
			if (p[1] == null) {
				xml.attribute(XSI, "null", "true");
			} else {
				if (typed) {
					xml.attribute(XSI, "type", "d:string");
				}
				xml.text(p[1]);
			}
			xml.endTag("", p[0]);
		}
		xml.endTag(b.namespace, b.name);
		xml.endTag(ENV, "Body");
		xml.endTag(ENV, "Envelope");
	}

	/** Reads a response envelope: the first child of the body's first element, or a Fault. */
	public void parse(XmlPullParser xml) throws IOException, XmlPullParserException {
		response = null;
		fault = null;
		xml.nextTag();
		xml.require(XmlPullParser.START_TAG, ENV, "Envelope");
		xml.nextTag();
		if ("Header".equals(xml.getName())) {
			skip(xml);
			xml.nextTag();
		}
		xml.require(XmlPullParser.START_TAG, ENV, "Body");
		if (xml.nextTag() != XmlPullParser.START_TAG) {
			return;
		}
		if ("Fault".equals(xml.getName())) {
			String code = null, string = null;
			while (xml.nextTag() == XmlPullParser.START_TAG) {
				String name = xml.getName();
				String text = readText(xml);
				if ("faultcode".equals(name)) {
					code = text;
				} else if ("faultstring".equals(name)) {
					string = text;
				}
			}
			fault = new b_2(code, string);
			return;
		}
		if (xml.nextTag() == XmlPullParser.START_TAG) {
			boolean nil = "true".equals(xml.getAttributeValue(XSI, "nil")) || "true".equals(xml.getAttributeValue(XSI, "null"));
			String text = readText(xml);
			// The response is kept as the joined text of the body element's first child, with
			// nested tags flattened away. ksoap2 instead builds a SoapPrimitive or SoapObject
			// here.
			response = nil ? null : text;
		}
	}

	private static String readText(XmlPullParser xml) throws IOException, XmlPullParserException {
		StringBuilder text = new StringBuilder();
		int depth = 1;
		while (depth > 0) {
			int event = xml.next();
			if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
				text.append(xml.getText());
			} else if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of response");
			}
		}
		return text.toString();
	}

	private static void skip(XmlPullParser xml) throws IOException, XmlPullParserException {
		readText(xml);
	}
}
