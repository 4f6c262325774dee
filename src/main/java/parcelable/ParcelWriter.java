/*
 * Writes the self-describing layout that BinderParcelCreator.readFields reads: beginHeader
 * reserves a length slot and finishHeader back-fills it, used once around the whole object and
 * again around each variable-length field. Each finishHeader must get the position its beginHeader
 * returned, innermost first.
 */
package parcelable;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes an object as its length followed by numbered fields, each its number, its length and its
 * value, so that a reader can pass over a field it does not know.
 */
public final class ParcelWriter {

    /**
     * Starts an object or a field's value, returning where its length goes.
     */
    public static int beginHeader(Parcel parcel) {
        int header = parcel.dataPosition();
        // A placeholder zero; finishHeader overwrites it once the content's size is known.
        parcel.writeInt(0);
        return header;
    }

    /**
     * Writes the length of what was written since beginHeader.
     */
    public static void finishHeader(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        // The 4 bytes of the length int itself are left out: header at 0 and end at 20 store 16,
        // the bytes after the length.
        parcel.writeInt(end - header - 4);
        // Restores the write position to the end so writing continues after the object.
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id);
        // A boolean field always has length 4, one int holding 1 or 0.
        parcel.writeInt(4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null binder writes nothing, or an empty field when writeNull is set.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        // With writeNull false a null binder leaves no field, so the reader keeps the slot null;
        // with writeNull true it writes the number and a length of 0, which readFields also leaves
        // null.
        if (binder == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int header = beginHeader(parcel);
        if (binder != null) {
            parcel.writeStrongBinder(binder);
        }
        finishHeader(parcel, header);
    }
}
