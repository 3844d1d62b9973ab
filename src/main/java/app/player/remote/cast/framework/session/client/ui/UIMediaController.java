/*
 * Keeps a set of UI controllers, grouped by the view they belong to, in step with the media client
 * of the current cast session. Session manager events decide when a client is followed. A start or
 * resume of a connected cast session attaches this object as a client listener and tells each
 * controller the session connected. An end, or a failed start or resume, detaches it and tells
 * them it ended. Media client callbacks then fan out to all bound controllers and are passed on to
 * one optional extra listener.
 */
package app.player.remote.cast.framework.session.client.ui;

import cast.sdk.framework.common.device.internal.Logger;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import app.player.remote.cast.internal.media.ControllerKeys;
import app.player.remote.cast.internal.media.ControllerRegistry;
import app.player.remote.cast.internal.media.PlayControlsBinder;
import app.player.remote.cast.internal.media.SessionListener;

import common.util.Preconditions;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UIMediaController implements SessionManagerListener, RemoteMediaClient.Listener
{
  public static final Logger UI_MEDIA_CONTROLLER_LOG = new Logger("UIMediaController");
  /**
   * Non-null only while a client is followed; isConnected tests this field, so connection state
   * lives here alone.
   */
  public RemoteMediaClient remoteMediaClient;
  /**
   * Optional listener that gets each forwarded media client callback after the bound controllers
   * have been updated; unbindAll clears it.
   */
  public RemoteMediaClient.Listener remoteMediaClientListener;
  /**
   * A view may hold several controllers, and binding the same pair twice adds it twice; HashMap
   * iteration gives no fixed notification order across views.
   */
  public final Map<View, List<UIController>> viewBindings = new HashMap<>();
  public final Set<SessionListener> sessionListeners = new HashSet<>();
  /**
   * Set to the followed client on connect and back to null on disconnect.
   */
  public MediaClientHolder mediaClientHolder = new MediaClientHolder();
  public final Activity activity;
  public final SessionManager sessionManager;
  
  public UIMediaController(Activity activity)
  {
    this.activity = activity;
    CastContext castContext = CastContext.getInstanceOrNull(activity);
    ControllerRegistry.registerController(ControllerKeys.UI_MEDIA_CONTROLLER);
    // Without a cast context the manager stays null, no session listener is added, and bind later
    // ignores every controller.
    this.sessionManager = castContext != null ? castContext.getSessionManager() : null;
    if (this.sessionManager != null)
    {
      SessionManager localSessionManager = CastContext.getSharedInstance(activity).getSessionManager();
      localSessionManager.addSessionManagerListener(this, CastSession.class);
      // Syncs with a session that may already be connected when this object is created.
      onSessionChanged(localSessionManager.getCurrentCastSession());
    }
  }
  
  public final void updateControllers()
  {
    Iterator<List<UIController>> iterator = this.viewBindings.values().iterator();
    while (iterator.hasNext()) {
      for (UIController controller : iterator.next()) {
        controller.onMediaStatusUpdated();
      }
    }
  }
  
  public final void disconnect()
  {
    // Returning early when nothing is followed means repeated end or failure events notify
    // controllers only once.
    if (!isConnected()) {
      return;
    }
    this.mediaClientHolder.remoteMediaClient = null;
    Iterator<List<UIController>> iterator = this.viewBindings.values().iterator();
    while (iterator.hasNext()) {
      for (UIController controller : iterator.next()) {
        controller.onSessionEnded();
      }
    }
    RemoteMediaClient client = this.remoteMediaClient;
    Preconditions.checkMainThread("Must be called from the main thread.");
    // Removing this object from the client's listeners stops further status callbacks from
    // reaching the controllers.
    client.listeners.remove(this);
    this.remoteMediaClient = null;
  }
  
  public boolean isConnected()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    return this.remoteMediaClient != null;
  }
  
  public RemoteMediaClient getRemoteMediaClient()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    return this.remoteMediaClient;
  }
  
  public void unbindAll()
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    // Disconnecting before the map is cleared lets every bound controller receive onSessionEnded
    // first.
    disconnect();
    this.viewBindings.clear();
    SessionManager localSessionManager = this.sessionManager;
    if (localSessionManager != null) {
      // After this no later session start or resume reaches this object, so it stays disconnected.
      localSessionManager.removeSessionManagerListener(this, CastSession.class);
    }
    this.remoteMediaClientListener = null;
  }
  
  @Override
  public void onStatusUpdated()
  {
    // Controllers are refreshed before the extra listener is called, the same order the other
    // forwarding callbacks use.
    updateControllers();
    RemoteMediaClient.Listener listener = this.remoteMediaClientListener;
    if (listener != null) {
      listener.onStatusUpdated();
    }
  }
  
  @Override
  public void onMetadataUpdated()
  {
    updateControllers();
    RemoteMediaClient.Listener listener = this.remoteMediaClientListener;
    if (listener != null) {
      listener.onMetadataUpdated();
    }
  }
  
  @Override
  public void onSendingRemoteMediaRequest()
  {
    // Unlike the other callbacks, this passes the request notice itself to each controller instead
    // of a status refresh.
    Iterator<List<UIController>> iterator = this.viewBindings.values().iterator();
    while (iterator.hasNext()) {
      for (UIController controller : iterator.next()) {
        controller.onSendingRemoteMediaRequest();
      }
    }
    RemoteMediaClient.Listener listener = this.remoteMediaClientListener;
    if (listener != null) {
      listener.onSendingRemoteMediaRequest();
    }
  }
  
  @Override
  public void onSessionEnded(Session session, int error)
  {
    disconnect();
  }
  
  @Override
  public void onQueueStatusUpdated()
  {
    updateControllers();
    RemoteMediaClient.Listener listener = this.remoteMediaClientListener;
    if (listener != null) {
      listener.onQueueStatusUpdated();
    }
  }
  
  /**
   * Starts following the media client of the given session, if it is a connected cast session
   * and no client is followed yet.
   */
  public final void onSessionChanged(Session session)
  {
    // The isConnected guard keeps the first followed client: for example, after onSessionStarted
    // connects, a later onSessionResumed does nothing until disconnect runs.
    if (!isConnected() && session instanceof CastSession && session.isConnected())
    {
      CastSession castSession = (CastSession)session;
      RemoteMediaClient client = castSession.getRemoteMediaClient();
      // If the session has no client the field stays null, isConnected remains false and no
      // controller is notified, so a later session event can try again.
      this.remoteMediaClient = client;
      if (client != null)
      {
        Preconditions.checkMainThread("Must be called from the main thread.");
        client.listeners.add(this);
        this.mediaClientHolder.remoteMediaClient = castSession.getRemoteMediaClient();
        Iterator<List<UIController>> iterator = this.viewBindings.values().iterator();
        while (iterator.hasNext()) {
          for (UIController controller : iterator.next()) {
            controller.onSessionConnected(castSession);
          }
        }
        // onSessionConnected comes before the first status refresh, so controllers already have
        // the session when they first read status.
        updateControllers();
      }
    }
  }
  
  @Override
  public void onSessionResumeFailed(Session session, int error)
  {
    disconnect();
  }
  
  @Override
  public void onPreloadStatusUpdated()
  {
    updateControllers();
    RemoteMediaClient.Listener listener = this.remoteMediaClientListener;
    if (listener != null) {
      listener.onPreloadStatusUpdated();
    }
  }
  
  /**
   * Ending, resuming, starting and suspending need no action here; a suspended session keeps its
   * client until an end or failure event calls disconnect.
   */
  @Override
  public void onSessionEnding(Session session)
  {
  }
  
  @Override
  public void onSessionStartFailed(Session session, int error)
  {
    disconnect();
  }
  
  @Override
  public void onSessionResuming(Session session, String sessionId)
  {
  }
  
  public final void bind(View view, UIController controller)
  {
    // With no session manager the controller is dropped rather than stored, so it is never
    // notified.
    if (this.sessionManager == null) {
      return;
    }
    List<UIController> list = this.viewBindings.get(view);
    if (list == null)
    {
      list = new ArrayList<>();
      this.viewBindings.put(view, list);
    }
    list.add(controller);
    if (isConnected())
    {
      // A controller added while connected is caught up at once; updateControllers then refreshes
      // every bound controller, not only the new one.
      controller.onSessionConnected(this.sessionManager.getCurrentCastSession());
      updateControllers();
    }
  }
  
  @Override
  public void onAdBreakStatusUpdated()
  {
    updateControllers();
    RemoteMediaClient.Listener listener = this.remoteMediaClientListener;
    if (listener != null) {
      listener.onAdBreakStatusUpdated();
    }
  }
  
  @Override
  public void onSessionStarting(Session session)
  {
  }
  
  @Override
  public void onSessionSuspended(Session session, int reason)
  {
  }
  
  @Override
  public void onSessionStarted(Session session, String sessionId)
  {
    onSessionChanged(session);
  }
  
  @Override
  public void onSessionResumed(Session session, boolean wasSuspended)
  {
    onSessionChanged(session);
  }
  
  public void bindView(View view, UIController controller)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    bind(view, controller);
  }
  
  /**
   * Requires the main thread; because binding goes through bind, with no session manager the click
   * listener is still set but the binder is never stored.
   */
  public void bindControls(ImageView imageView, Drawable playDrawable, Drawable pauseDrawable, Drawable stopDrawable, View loadingView, boolean hideWhenIdle)
  {
    Preconditions.checkMainThread("Must be called from the main thread.");
    ControllerRegistry.registerController(ControllerKeys.PAUSE_CONTROLLER);
    imageView.setOnClickListener(new PlayPauseClickListener(this));
    bind(imageView, new PlayControlsBinder(imageView, this.activity, playDrawable, pauseDrawable, stopDrawable, loadingView, hideWhenIdle));
  }
}
