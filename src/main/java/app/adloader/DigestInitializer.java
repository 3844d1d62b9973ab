/*
 * Creates an MD5 digest in a shared static holder, then releases anything waiting on that holder's
 * latch.
 */
package app.adloader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestInitializer implements Runnable {

    public DigestInitializer(DigestOwner owner) {

    }


    @Override
    public final void run() {
        try {
            DigestHolder.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored) {

        } finally {
            // Counting down in finally releases waiters even when MD5 is unavailable and the
            // digest was not set.
            DigestHolder.ready.countDown();
        }
    }
}
