/*
 * Bodiless interface whose only content is extending app.core.base.Marker.
 */
package app.core.common.model.tags.markers;

public interface CastMarker
        extends app.core.base.Marker
{
}
