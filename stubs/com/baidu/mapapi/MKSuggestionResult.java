// Stand-in for the Baidu map SDK's MKSuggestionResult: a parameter type only; never answered.
package com.baidu.mapapi;

public class MKSuggestionResult {
}
