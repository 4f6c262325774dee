// Stand-in for the consent SDK's consent form (not served by any registry here): showing it
// obtains consent.
package y3;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    /** How many forms were shown in this process. */
    public static int shownCount;

    /** Shows the form, then calls the listener once it is dismissed. */
    public void a(Activity activity, e_2.Listener onDismissed) {
        shownCount++;
        activity.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt(c_2.STATUS, 3).apply();
        onDismissed.a(null);
    }
}
