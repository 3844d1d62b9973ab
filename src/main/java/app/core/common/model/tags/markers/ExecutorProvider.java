/*
 * Empty interface; any contract comes solely from the inherited app.core.base.Marker.
 */
package app.core.common.model.tags.markers;

public interface ExecutorProvider
        extends app.core.base.Marker
{
}
