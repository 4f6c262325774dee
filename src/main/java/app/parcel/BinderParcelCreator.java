package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what BinderParcel.writeToParcel wrote, passing over fields it does not know.
 */
final class BinderParcelCreator implements Parcelable.Creator<BinderParcel> {

    @Override
    public BinderParcel createFromParcel(Parcel parcel) {
        boolean flag = false;
        IBinder binder = null;
        int end = parcel.readInt() + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int size = parcel.readInt();
            int next = parcel.dataPosition() + size;
            if (id == 1) {
                flag = parcel.readInt() != 0;
            } else if (id == 2 && size > 0) {
                binder = parcel.readStrongBinder();
            }
            parcel.setDataPosition(next);
        }
        return new BinderParcel(flag, binder);
    }

    @Override
    public BinderParcel[] newArray(int size) {
        return new BinderParcel[size];
    }
}
