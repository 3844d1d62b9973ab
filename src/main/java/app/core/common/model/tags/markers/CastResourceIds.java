/*
 * Adds nothing beyond app.core.base.Marker; implementers need define no extra methods.
 */
package app.core.common.model.tags.markers;

public interface CastResourceIds
        extends app.core.base.Marker
{
}
