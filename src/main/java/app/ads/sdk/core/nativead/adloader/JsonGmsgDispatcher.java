/*
 * Declares no members of its own, so all its behaviour comes from BaseHandler.
 */
package app.ads.sdk.core.nativead.adloader;

public final class JsonGmsgDispatcher extends BaseHandler {

}
