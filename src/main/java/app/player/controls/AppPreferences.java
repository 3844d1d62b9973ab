/*
 * Gives callers the context's default SharedPreferences through a public field, for reading and
 * writing app-wide settings.
 */
package app.player.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    public SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
