package app.cast.device.client.framework.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.cast.ui.CastOptionsProvider;
import app.cast.ui.CastSettings;

/** The app's cast state, built once from the options provider that the manifest names. */
public final class CastManager {
    /** The meta-data key whose value is the class name of the app's {@link CastOptionsProvider}. */
    public static final String OPTIONS_PROVIDER_KEY = "app.cast.OPTIONS_PROVIDER_CLASS_NAME";
    public static CastManager instance;
    public final CastSettings settings;

    public CastManager(CastSettings settings) {
        this.settings = settings;
    }

    /** Null when the app names no options provider. */
    public static synchronized CastManager getInstance(Context context) {
        // Built only on the first successful call; later calls return it whatever context they
        // pass.
        if (instance == null) {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String name = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
                // Missing meta-data or key leaves instance null, so the next call looks again.
                if (name == null) {
                    return null;
                }
                // The class needs an accessible no-argument constructor and must implement
                // CastOptionsProvider, else the uncaught ClassCastException propagates.
                CastOptionsProvider provider = (CastOptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                instance = new CastManager(provider.getCastOptions(context.getApplicationContext()));
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("Cannot load the cast options provider", e);
            }
        }
        return instance;
    }

    public CastSettings getSettings() {
        return settings;
    }
}
