package app.adloader;

/** Owner of the shared MD5 digest. */
public final class DigestOwner {
}
