/*
 * Checks CastSessionAdapter's status wrapping, the identity conversion in ObjectResultConverter
 * and the shared empty ExtensionRegistry.
 */
package app.cast.image.sdk.internal.core;

import static org.junit.Assert.*;

import app.cast.image.sdk.framework.SessionApi;

import com.google.android.gms.common.api.Status;

import org.junit.Test;

public class CastSessionAdapterTest {
    @Test
    public void statusesMapToResults() {
        Status status = new Status(2005, "not running");
        SessionApi.SessionResult result = CastSessionAdapter.wrapSuccess(status);
        assertSame(status, result.getStatus());
        // wrapStatus builds a new result rather than returning the one made by wrapSuccess.
        assertNotSame(result, CastSessionAdapter.wrapStatus(status));
        assertSame(result, ObjectResultConverter.INSTANCE.convert(result));
        assertEquals(0, CastSessionAdapter.newOkStatus().statusCode);
        // convert casts its input, so a bare Status throws ClassCastException.
        assertThrows(ClassCastException.class, () -> ObjectResultConverter.INSTANCE.convert(status));
        assertSame(ExtensionRegistry.EMPTY, ExtensionRegistry.getInstance());
    }
}
