/*
 * Extends app.core.base.Marker with an empty body, declaring no members.
 */
package app.core.common.model.tags.markers;

public interface ItemMapper
        extends app.core.base.Marker
{
}
