// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): a location the app may hand to
// the SDK (the app hands none).
package com.jd.ad.sdk;

public class JadLocation {
}
