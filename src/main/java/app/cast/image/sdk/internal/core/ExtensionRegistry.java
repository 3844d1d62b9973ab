/*
 * Gives out one shared registry through a lazily set static field that, once first requested,
 * points at EMPTY.
 */
package app.cast.image.sdk.internal.core;

import java.util.Collections;
import java.util.HashMap;

public class ExtensionRegistry {
	public static volatile ExtensionRegistry instance;
     public static final ExtensionRegistry EMPTY =
                new ExtensionRegistry(true);
	public ExtensionRegistry() {
			new HashMap<>();
        }
	
	public ExtensionRegistry(boolean empty) {
		Collections.emptyMap();
            }
	/**
	 * This is double-checked locking: volatile makes the unlocked first read safe, and the second
	 * check under the lock stops a repeat assignment.
	 */
	public static ExtensionRegistry getInstance() {
            ExtensionRegistry result = instance;
            if (result == null) {
                synchronized (ExtensionRegistry.class) {
                    result = instance;
                    if (result == null) {
                        instance = result = EMPTY;
                    }
                }
            }
            return result;
        }
	
}
