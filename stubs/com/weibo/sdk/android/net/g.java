// Stand-in for the Weibo SDK's obfuscated request listener; the app calls none of its methods.
package com.weibo.sdk.android.net;

public interface g {
}
