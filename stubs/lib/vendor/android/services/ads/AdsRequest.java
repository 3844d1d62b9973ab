package lib.vendor.android.services.ads;

import android.os.Bundle;

/** Stand-in for the ad service's ad request: its data is a plain Bundle. */
public class AdsRequest {
    public final Bundle requestData = new Bundle();

    public static class Builder {
        public AdsRequest build() {
            return new AdsRequest();
        }
    }
}
