package app.generator.output.core.lang.emit.kernel.calls;

/**
 * An argument of an emitted call, written out as its text.
 */
public final class Param {
    /**
     * Stored as given; nothing here quotes or checks the text.
     */
    public final String text;

    public Param(String text) {
        this.text = text;
    }
}
