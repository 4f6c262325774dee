/*
 * Subclasses inherit describeContents, which returns 0, the value for contents with no special
 * objects.
 */
package parcelable;

import android.os.Parcelable;

/**
 * Base of the parcels that ParcelWriter writes; they hold no file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
