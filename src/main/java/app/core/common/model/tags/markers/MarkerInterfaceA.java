/*
 * No members here; implementing it just makes a type an app.core.base.Marker.
 */
package app.core.common.model.tags.markers;

public interface MarkerInterfaceA
        extends app.core.base.Marker
{
}
