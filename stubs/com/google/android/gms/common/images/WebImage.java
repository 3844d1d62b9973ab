package com.google.android.gms.common.images;

import android.net.Uri;

/** Stand-in for a Play-services web image: an image's URL. */
public final class WebImage {
    public final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }
}
