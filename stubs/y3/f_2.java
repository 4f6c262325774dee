// Stand-in for the consent SDK's entry point (not served by any registry here).
package y3;

import android.app.Activity;
import android.content.Context;

public final class f_2 {
    public interface FormListener {
        void a(b_2 consentForm);
    }

    /** The consent information of the app. */
    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    /** Loads the consent form, which needs updated consent information. */
    public static void b(Context context, FormListener onLoaded, e_2.Listener onFailure) {
        if (new c_2(context).a()) {
            onLoaded.a(new b_2());
        } else {
            onFailure.a(new e_2("Consent information is not updated"));
        }
    }
}
