/*
 * Checks that the adapter writes an AtomicIntegerArray as a compact JSON array and reads one back,
 * including the int limit.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.JsonSyntaxException;
import java.util.concurrent.atomic.AtomicIntegerArray;
import org.junit.Test;

public class AtomicIntegerArrayAdapterTest {
    @Test
    public void writesAndReadsJsonArrays() throws Exception {
        AtomicIntegerArrayAdapter a = new AtomicIntegerArrayAdapter();
        assertEquals("[1,-2,2147483647]", a.toJson(new AtomicIntegerArray(new int[] {1, -2, Integer.MAX_VALUE})));
        assertEquals("[4, 5]", a.fromJson("[4, 5]").toString());
        // A fractional element is refused with JsonSyntaxException rather than being truncated.
        assertThrows(JsonSyntaxException.class, () -> a.fromJson("[1, 1.5]"));
    }
}
