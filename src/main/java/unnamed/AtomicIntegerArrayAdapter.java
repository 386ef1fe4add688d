/*
 * Converts between a JSON array of integers and an AtomicIntegerArray for Gson. read buffers every
 * element into a list and then copies the values into a new array of exactly that length. write
 * emits each element in index order as a JSON number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {

    @Override
    public final Object read(final JsonReader in) throws IOException {
        // Elements are buffered first because the count is only known at endArray, and
        // AtomicIntegerArray needs its length up front; an empty JSON array yields a length-zero
        // array.
        final ArrayList list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            try {
                list.add(in.nextInt());
            } catch (final NumberFormatException ex) {
                // A non-integer element, such as 1.5 or a string, is rethrown as a Gson syntax
                // error.
                throw new JsonSyntaxException(ex);
            }
        }
        in.endArray();
        final int size = list.size();
        final AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; ++i) {
            atomicIntegerArray.set(i, (int) list.get(i));
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(final JsonWriter out, final Object o) throws IOException {
        final AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) o;
        out.beginArray();
        for (int n = atomicIntegerArray.length(), i = 0; i < n; ++i) {
            // Widened to long to call JsonWriter.value(long); the written number is unchanged.
            out.value((long) atomicIntegerArray.get(i));
        }
        out.endArray();
    }
}
