/*
 * Tests two cast helpers against the shared CastContext session manager. CastHelper follows the
 * activity lifecycle. On resume it picks up the current session and reports connection changes to
 * its listener. On pause it stops listening, so a session started while paused is seen only at the
 * next resume. MenuRefreshingSessionListener invalidates the options menu on start, end and active
 * events and forwards end and active to its controller. Volume and mute changes are ignored.
 */
package app.media.routing;

import static org.junit.Assert.*;

import android.app.Activity;

import cast.device.client.media.ui.RemoteSession;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private final SessionManager manager = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    private final List<Object> told = new ArrayList<>();

    @After
    public void endSession() {
        manager.endCurrentSession(true);
    }

    @Test
    public void trackerSyncsTheSessionOnResumeAndUnregistersOnPause() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start();
        CastHelper component = new CastHelper(activity.get());
        component.setConnectionListener(new CastHelper.ConnectionListener() {
            @Override
            public void onConnected() {
                told.add("on");
            }

            @Override
            public void onDisconnected() {
                told.add("off");
            }
        });
        // The listener is set before initialize, so the first connection reported after resume
        // reaches it.
        component.initialize();
        manager.connect("TV");
        // A session made before resume is not seen yet; availability is refreshed when the
        // activity resumes.
        assertFalse(component.isAvailable());
        activity.resume();
        assertTrue(component.isAvailable());
        // While resumed, ending the session is noticed at once and reported as off.
        manager.endCurrentSession(true);
        assertFalse(component.isAvailable());
        // After pause the helper no longer listens, so this new session stays unseen until the
        // next resume.
        activity.pause();
        manager.connect("TV");
        assertFalse(component.isAvailable());
        activity.resume();
        // After resume the helper holds the manager's current session, and its listener has been
        // told on, off, on.
        assertSame(manager.getCurrentCastSession(), component.castSession);
        assertEquals(List.of("on", "off", "on"), told);
        activity.pause();
    }

    @Test
    public void cacheRefreshesTheMenuAndForwardsEndAndActivity() {
        SessionController controller = new SessionController() {
            @Override
            public void onSessionEnded() {
                told.add("ended");
            }

            @Override
            public void onSessionActive(RemoteSession session) {
                told.add(session);
            }
        };
        Activity activity = new Activity() {
            @Override
            public void invalidateOptionsMenu() {
                told.add("menu");
            }
        };
        RemoteSession session = new RemoteSession();
        MenuRefreshingSessionListener cache = new MenuRefreshingSessionListener(controller, activity);
        cache.onSessionStarted(session, 1);
        // Volume and mute callbacks add no entries.
        cache.onSessionVolumeChanged(session, 3);
        cache.onSessionEnded(session, 0);
        cache.onSessionMuteChanged(session, "media");
        cache.onSessionActive(session, true);
        // With a null activity there is no menu to refresh, but the end is still forwarded to the
        // controller.
        new MenuRefreshingSessionListener(controller, null).onSessionEnded(session, 0);
        assertEquals(List.of("menu", "ended", "menu", session, "menu", session), told);
    }
}
