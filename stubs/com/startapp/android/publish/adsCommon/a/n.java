// Stand-in for the StartApp ad SDK's measurement ad session.
package com.startapp.android.publish.adsCommon.a;

public final class n {
}
