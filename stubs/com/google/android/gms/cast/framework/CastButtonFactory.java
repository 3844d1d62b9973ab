package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/** Stand-in for the Cast button factory: routes are not discovered here, so the button stays a plain view. */
public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        CastContext.getSharedInstance(context);
    }
}
