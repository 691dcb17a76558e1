// Stand-in for the Tencent Open SDK's obfuscated IRequestListener: the answer of an API request.
package com.tencent.tauth;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

public interface b {
	void a(com.tencent.open.c e);

	void a(com.tencent.open.f e);

	void a(IOException e);

	void a(Exception e);

	void a(MalformedURLException e);

	void a(SocketTimeoutException e);

	void a(ConnectTimeoutException e);

	void a(JSONException e);

	void a(JSONObject response);
}
