/* Writes fields as (0xFFFF0000|id, size, data), the size filled in after the data. */
package unnamed;

import android.os.Parcel;

/**
 * Each field is written as a header, then its data, then the size word is patched in. writeString
 * writes nothing at all for null.
 */
public final class ParcelWriter {
    public static int writeHeader(int id, Parcel parcel) {
        // High half all ones and id in the low half; reading with mask 0xFFFF recovers the id.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeSizePrefix(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // start - 4 is writeHeader's zero placeholder. If the data runs from 16 to 40, then 24 is
        // written at 12.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = writeHeader(id, parcel);
        parcel.writeString(value);
        writeSizePrefix(start, parcel);
    }
}
