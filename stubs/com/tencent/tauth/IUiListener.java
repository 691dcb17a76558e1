// Stand-in for the Tencent Open SDK's IUiListener: the answer of an authorisation.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {
	void onComplete(JSONObject response);

	void onError(UiError error);

	void onCancel();
}
