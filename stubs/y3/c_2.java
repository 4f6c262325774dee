// Stand-in for the consent SDK's consent information (not served by any registry here). The status
// is kept in the app's preferences: unknown (0) until the first update, then required (2) until a
// form is shown, then obtained (3).
package y3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {
    private static final String STATUS = "consent_status";
    private final SharedPreferences prefs;

    c_2(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** Updates the consent information, then calls the success listener. */
    public void b(Activity activity, d_2 parameters, Runnable onUpdated, e_2.Listener onFailure) {
        // The parameters are ignored and onFailure is never called, and the status never becomes
        // not required (1), which the consent SDK can report.
        if (c() == 0) {
            setStatus(2);
        }
        onUpdated.run();
    }

    /** Whether a consent form can be loaded. */
    public boolean a() {
        return c() != 0;
    }

    void setStatus(int status) {
        prefs.edit().putInt(STATUS, status).apply();
    }

    /** The consent status. */
    public int c() {
        return prefs.getInt(STATUS, 0);
    }
}
