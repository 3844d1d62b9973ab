/*
 * Empty interface extending app.core.base.Marker; it declares no members of its own.
 */
package app.core.common.model.tags.markers;

public interface ActivityLifecycleTracker
        extends app.core.base.Marker
{
}
