package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp ad service's ad: its calls do nothing. */
public class StartAppAd {

    public static void disableSplash() {}
}
