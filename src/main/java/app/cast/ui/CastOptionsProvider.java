package app.cast.ui;

import android.content.Context;

import java.util.List;

/** Supplies the cast settings and any additional session providers. */
public interface CastOptionsProvider {
    CastSettings getCastOptions(Context context);

    /**
     * Returns providers registered alongside the default; an empty list means none extra.
     */
    List<CastSessionProvider> getAdditionalSessionProviders(Context context);
}
