// Stand-in for the Umeng update SDK's obfuscated UpdateResponse; the stand-in never has an update to describe.
package com.umeng.b;

public class f {
}
