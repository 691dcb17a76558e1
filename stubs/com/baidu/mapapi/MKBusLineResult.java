// Stand-in for the Baidu map SDK's MKBusLineResult: a parameter type only; never answered.
package com.baidu.mapapi;

public class MKBusLineResult {
}
