/*
 * Decodes a SessionParcel with BinderParcelCreator.readFields and three slots: the flag, then the
 * session binder in field 2 and the callback binder in field 3, each null when absent or empty.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what SessionParcel.writeToParcel wrote.
 */
final class SessionParcelCreator implements Parcelable.Creator<SessionParcel> {

    @Override
    public SessionParcel createFromParcel(Parcel parcel) {
        Object[] fields = BinderParcelCreator.readFields(parcel, 3);
        return new SessionParcel(Boolean.TRUE.equals(fields[1]), (IBinder) fields[2], (IBinder) fields[3]);
    }

    @Override
    public SessionParcel[] newArray(int size) {
        return new SessionParcel[size];
    }
}
