/* Parcelable.Creator of the app's parcels; mode 18 (the only one) reads a StringListParcel as
 * ParcelWriter wrote it, skipping unknown fields by their size. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int mode) {}

    @Override
    public Object createFromParcel(Parcel p) {
        p.readInt();
        int end = p.readInt() + p.dataPosition();
        ArrayList<String> items = null;
        String label = null;
        while (p.dataPosition() < end) {
            int id = p.readInt() & 0xFFFF, size = p.readInt(), start = p.dataPosition();
            if (id == 1) items = p.createStringArrayList();
            else if (id == 2) label = p.readString();
            p.setDataPosition(start + size);
        }
        p.setDataPosition(end);
        return new StringListParcel(items, label);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringListParcel[size];
    }
}
