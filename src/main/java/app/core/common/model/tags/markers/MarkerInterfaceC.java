/*
 * Empty app.core.base.Marker subinterface with no methods, fields or defaults.
 */
package app.core.common.model.tags.markers;

public interface MarkerInterfaceC
        extends app.core.base.Marker
{
}
