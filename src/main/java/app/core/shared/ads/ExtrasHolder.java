package app.core.shared.ads;

/** Holds extra values passed to an ad network. */
public interface ExtrasHolder {
}
