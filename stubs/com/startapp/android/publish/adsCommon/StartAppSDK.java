package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp ad service: its calls do nothing. */
public class StartAppSDK {

    public static void setUserConsent(Context context, String type, long timestamp, boolean accepted) {}

    public static void init(Context context, String appId, boolean returnAds) {}
}
