/*
 * Sends a request object for a named function to a server and returns the reply as text.
 * requestByUid builds a "mytuan" request carrying the uid and passes it to callSoap. callSoap
 * wraps the request with one header element, posts it under "appapi/" plus the function name, and
 * turns any fault, I/O or parse error into null.
 */
package com.lorrelia.android.api;

import a.b.a.g;
import a.b.a.i;
import a.b.a.k;
import a.b.b_2;

import android.util.Log;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

public final class ApiClient {
	public static String callSoap(i request, String function){
		String soapResult = "";

		{
			try {
				k envelope;

				Element[] soaphead = new Element[1];
				soaphead[0] = new Element().createElement( "appapi/" , "soap" );
				envelope = new k();
				envelope.d = soaphead;
				envelope.b = request;
				new g().a(envelope);
				envelope.b = request;

				// The server address comes from the system property tuan.server, with the built-in
				// address used when it is unset.
				final a.b.b.a_2 transport = new a.b.b.a_2(System.getProperty("tuan.server", "https://t.service.example/servicesapp.php"));
				
				transport.a("appapi/" + function, envelope);
				// When envelope.a() is null the result stays "", so callers can tell an empty
				// reply ("") from a failure (null).
				if(envelope.a() != null){
					soapResult = envelope.a().toString();
				}
			} catch (b_2 e2) {
				e2.printStackTrace();
				soapResult = null;
				Log.e("SoapFault", String.valueOf(e2.getMessage()));
			} catch (IOException e) {
				e.printStackTrace();
				soapResult = null;
				Log.e("IOException", String.valueOf(e.getMessage()));
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				soapResult = null;
				Log.e("XmlPullParserException", String.valueOf(e.getMessage()));
			}
		}
		return soapResult;
	}
		
	public static String requestByUid(String uid) {
		String functionName = "mytuan";
		i request = new i("appapi/", functionName);
		request.b("uid", uid);
		return callSoap(request, functionName);
	}
	
}
