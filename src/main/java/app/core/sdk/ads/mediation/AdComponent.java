package app.core.sdk.ads.mediation;

/** A part of a mediated ad that a mapper is bound to. */
public interface AdComponent {
}
