// Stand-in for the Baidu map SDK's Overlay: the base of what a MapView lists; nothing is drawn.
package com.baidu.mapapi;

public abstract class Overlay {
}
