/*
 * Empty subtype of app.core.base.Marker, adding no methods or constants.
 */
package app.core.common.model.tags.markers;

public interface CacheFactory
        extends app.core.base.Marker
{
}
