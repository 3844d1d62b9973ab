/*
 * Declares no methods; implementing types gain only the app.core.base.Marker supertype.
 */
package app.core.common.model.tags.markers;

public interface BitmapFetchTask
        extends app.core.base.Marker
{
}
