// Stand-in for the StartApp ad SDK's measurement component: the URL of its script.
package com.startapp.android.publish.adsCommon.a;

import java.net.URL;

public final class f {
    private final URL url;

    public f(URL url) {
        this.url = url;
    }

    public URL b() {
        return url;
    }
}
