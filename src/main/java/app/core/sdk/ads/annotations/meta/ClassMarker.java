package app.core.sdk.ads.annotations.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Tags classes of the ads SDK. */
@Target(ElementType.TYPE)
public @interface ClassMarker {
}
