// Stand-in for the material library's font callback under its shrunk name (served by no registry
// here).
package r3;

import android.graphics.Typeface;

public abstract class f_2 {
    /** The font cannot be had, for the reason given. */
    public abstract void a(int reason);

    /** The font arrived; synchronous when it came within the call that asked for it. */
    public abstract void b(Typeface typeface, boolean synchronous);
}
