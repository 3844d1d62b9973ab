/*
 * Adds no members; it is a distinct subtype of ListenerCallback.
 */
package app.core.runtime.engine.lib.model.types.values;

import app.core.runtime.engine.lib.callbacks.ListenerCallback;

public abstract interface ActivityLifecycleTracker
  extends ListenerCallback
{}
