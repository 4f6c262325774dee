/*
 * Returns the default SharedPreferences of the context; Bird.resume reads the saved skin index
 * from it under key_original_bitmap.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, the same file that SkinActivity saves the chosen skin in.
 */
public abstract class PrefsUtil {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
