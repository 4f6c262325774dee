// Stand-in for androidx AppCompat's activity: androidx is served only as AARs, and the screens
// call nothing that the framework's Activity lacks.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends the framework Activity, whereas AppCompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
