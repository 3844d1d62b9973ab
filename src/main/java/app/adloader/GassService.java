package app.adloader;

import android.os.IInterface;

/** The remote service that {@link GassServiceClient} binds. */
public interface GassService extends IInterface {
}
