/*
 * Decodes a BinderParcel from the length-prefixed, numbered-field layout that ParcelWriter writes:
 * readFields walks the fields into a slot array, and createFromParcel turns slot 1 into the flag
 * and slot 2 into the binder. SessionParcelCreator reuses readFields with one more binder slot.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what BinderParcel.writeToParcel wrote.
 */
final class BinderParcelCreator implements Parcelable.Creator<BinderParcel> {

    @Override
    public BinderParcel createFromParcel(Parcel parcel) {
        // Slots are indexed by field number, so the array has count + 1 entries and slot 0 is
        // never filled.
        Object[] fields = readFields(parcel, 2);
        // A missing flag leaves slot 1 null, which Boolean.TRUE.equals reads as false.
        return new BinderParcel(Boolean.TRUE.equals(fields[1]), (IBinder) fields[2]);
    }

    @Override
    public BinderParcel[] newArray(int size) {
        return new BinderParcel[size];
    }

    /**
     * Reads an object's fields by number: field 1 is the flag, fields 2 to count are binders. A
     * field of another number, or an empty one, is passed over and its place stays null.
     */
    static Object[] readFields(Parcel parcel, int count) {
        Object[] fields = new Object[count + 1];
        // The length excludes its own int, so adding the position after reading it gives the end;
        // e.g. length 32 read from position 0 makes end 36.
        int end = parcel.readInt() + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int size = parcel.readInt();
            // next is fixed before the value is read, so setDataPosition(next) skips the whole
            // field however much of it was read.
            int next = parcel.dataPosition() + size;
            if (id == 1) {
                fields[1] = parcel.readInt() != 0;
            } else if (id >= 2 && id <= count && size > 0) {
                fields[id] = parcel.readStrongBinder();
            }
            parcel.setDataPosition(next);
        }
        return fields;
    }
}
