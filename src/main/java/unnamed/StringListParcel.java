/*
 * Parcelable holding a string list and a label, written as fields 1 and 2 inside an outer header
 * whose size is filled in after the content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcel extends AbstractParcelable {

    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreator(18);
    public final List items;
    public final String label;

    public StringListParcel(ArrayList arrayList, String label) {
        this.items = arrayList;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int mode) {
        // writeHeader returns a start position, and writeSizePrefix later fills in the length of
        // everything written since.
        int beginHeader = ParcelWriter.writeHeader(20293, parcel);
        List list = this.items;
        // A null list omits field 1 entirely rather than writing an empty one.
        if (list != null) {
            int beginHeader2 = ParcelWriter.writeHeader(1, parcel);
            parcel.writeStringList(list);
            ParcelWriter.writeSizePrefix(beginHeader2, parcel);
        }
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeSizePrefix(beginHeader, parcel);
    }
}
