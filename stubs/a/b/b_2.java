// Stand-in for the obfuscated ksoap2 SOAP fault (org.ksoap2.SoapFault): the fault a SOAP response carries.
package a.b;

import java.io.IOException;

public class b_2 extends IOException {
	public final String faultcode;
	public final String faultstring;

	public b_2(String faultcode, String faultstring) {
		super(faultstring != null ? faultstring : String.valueOf(faultcode));
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
