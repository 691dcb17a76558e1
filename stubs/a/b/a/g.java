// Stand-in for the obfuscated ksoap2 marshal (a Marshal's register(envelope)): registers typed strings on the envelope.
package a.b.a;

public class g {
	/** Registers xsd:string typing, so the envelope writes each property with xsi:type="xsd:string". */
	public void a(k envelope) {
		envelope.typed = true;
	}
}
