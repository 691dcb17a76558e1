// Stand-in for the Baidu location SDK's LocationClient: the app only declares a field of this type.
package com.baidu.location;

public final class LocationClient {
}
