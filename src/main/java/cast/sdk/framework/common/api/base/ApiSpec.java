package cast.sdk.framework.common.api.base;

import android.content.Context;
import android.os.Looper;

import com.example.mobile.services.common.api.ServiceApi;

/** Names an API of the remote service, the factory of its client and the key of that client. */
public final class ApiSpec<O> {
    /**
     * Typed by the options O, so ClientApi passes its options without casts.
     */
    public final ClientFactory<?, O> factory;

    public ApiSpec(String name, ClientFactory<?, O> factory, ClientKey key) {
        // Only the factory is kept from the arguments.
        this.factory = factory;
    }

    /** Builds the client of an API from its options. */
    public interface ClientFactory<C extends ServiceApi.Client, O> {
        C buildClient(Context context, Looper looper, O options);
    }

    /** Identifies the client of an API. */
    public static final class ClientKey {
    }
}
