package app.adloader;

/** What a native ad's click is reported for. */
public class ClickHolder {
}
