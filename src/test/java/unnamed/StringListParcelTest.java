/*
 * Writes the parcelable into a Parcel and reads it back through CREATOR. It checks the header
 * layout, the all-null case, and a hand-built block that holds an unknown field and is followed by
 * trailing data.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringListParcelTest {
    @Test
    public void writtenAndReadBack() {
        Parcel p = Parcel.obtain();
        new StringListParcel(new ArrayList<>(List.of("a", "b")), "l").writeToParcel(p, 0);
        p.setDataPosition(0);
        // The test expects 20293 in the low 16 bits with the high 16 bits set. The next int is the
        // payload size, which is the total less these two 8 header bytes.
        assertEquals(0xFFFF0000 | 20293, p.readInt());
        assertEquals(p.dataSize() - 8, p.readInt());
        p.setDataPosition(0);
        StringListParcel r = StringListParcel.CREATOR.createFromParcel(p);
        assertEquals(List.of("a", "b"), r.items);
        assertEquals("l", r.label);
        p = Parcel.obtain();
        new StringListParcel(null, null).writeToParcel(p, 0);
        // With both fields null, only the 8-byte header is written.
        assertEquals(8, p.dataSize());
        // Hand-builds an outer block holding field 9, a long the reader must skip, and field 2
        // with "x". Each size is filled in after its content, and the trailing 42 checks that
        // reading stops at the block's end.
        int s = ParcelWriter.writeHeader(20293, p), u = ParcelWriter.writeHeader(9, p);
        p.writeLong(5);
        ParcelWriter.writeSizePrefix(u, p);
        ParcelWriter.writeString(p, 2, "x");
        ParcelWriter.writeSizePrefix(s, p);
        p.writeInt(42);
        p.setDataPosition(0);
        r = StringListParcel.CREATOR.createFromParcel(p);
        // The first read consumes the all-null object written before the hand-built block, so its
        // label is null.
        assertNull(r.label);
        r = StringListParcel.CREATOR.createFromParcel(p);
        assertEquals("x", r.label);
        assertEquals(42, p.readInt());
    }
}
