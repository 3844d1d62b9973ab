package app.ads.internal;

/** Reports exceptions the ad SDK meets but carries on from. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    /** Logs {@code t}, met at {@code where}. */
    public void logException(Throwable t, String where) {
        client.util.Logger.e(where, t);
    }
}
