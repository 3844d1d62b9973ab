package app.adloader;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/** The shared MD5 digest and the latch released once it is set. */
public final class DigestHolder {
    public static MessageDigest digest;
    /**
     * A count of one, so a single countDown releases every thread waiting for the digest.
     */
    public static final CountDownLatch ready = new CountDownLatch(1);

    private DigestHolder() {
    }
}
