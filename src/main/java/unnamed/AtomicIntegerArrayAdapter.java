package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends ds1 {

    @Override
    public final Object read(final hm0 hm0) throws jr0 {
        final ArrayList list = new ArrayList();
        hm0.a();
        while (hm0.C()) {
            try {
                list.add(hm0.L());
            } catch (final NumberFormatException ex) {
                throw new dm0(ex);
            }
        }
        hm0.p();
        final int size = list.size();
        final AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; ++i) {
            atomicIntegerArray.set(i, (int) list.get(i));
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(final pm0 pm0, final Object o) throws IOException {
        final AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) o;
        pm0.e();
        for (int n = atomicIntegerArray.length(), i = 0; i < n; ++i) {
            pm0.K((long) atomicIntegerArray.get(i));
        }
        pm0.p();
    }
}
