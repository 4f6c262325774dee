// Stand-in for the consent SDK's consent form (not served by any registry here): showing it
// obtains consent.
package y3;

import android.app.Activity;

public final class b_2 {
    /** How many forms were shown in this process. */
    public static int shownCount;

    /** Shows the form, then calls the listener once it is dismissed. */
    public void a(Activity activity, e_2.Listener onDismissed) {
        shownCount++;
        // No form appears and the user makes no choice.
        new c_2(activity).setStatus(3);
        onDismissed.a(null);
    }
}
