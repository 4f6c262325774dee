// Stand-in for the preference library's manager under its shrunk name (served by no registry
// here): hands on to the framework's default SharedPreferences.
package i0;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class b_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
