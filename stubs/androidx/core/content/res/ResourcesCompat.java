// Stand-in for androidx core's ResourcesCompat (served only as an AAR): hands on to the framework.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    public static Typeface getFont(Context context, int id) {
        // Needs the API 26 framework method; androidx also serves older releases.
        return context.getResources().getFont(id);
    }
}
