package app.adloader;

import android.os.IInterface;

/** The ad service's builder of native-ad loaders. */
public interface AdLoaderBuilderInterface extends IInterface {
}
