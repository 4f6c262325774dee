package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what SessionParcel.writeToParcel wrote, passing over fields it does not know.
 */
final class SessionParcelCreator implements Parcelable.Creator<SessionParcel> {

    @Override
    public SessionParcel createFromParcel(Parcel parcel) {
        boolean flag = false;
        IBinder[] binders = new IBinder[4];
        int end = parcel.readInt() + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int size = parcel.readInt();
            int next = parcel.dataPosition() + size;
            if (id == 1) {
                flag = parcel.readInt() != 0;
            } else if ((id == 2 || id == 3) && size > 0) {
                binders[id] = parcel.readStrongBinder();
            }
            parcel.setDataPosition(next);
        }
        return new SessionParcel(flag, binders[2], binders[3]);
    }

    @Override
    public SessionParcel[] newArray(int size) {
        return new SessionParcel[size];
    }
}
