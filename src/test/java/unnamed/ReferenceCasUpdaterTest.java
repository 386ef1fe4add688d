/*
 * Checks the compare-and-set updater on FutureState's listeners, value and waiters fields, and its
 * plain writes of a waiter's next and thread. It then runs four threads of retry loops to show
 * that concurrent swaps lose no update.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReferenceCasUpdaterTest {
    @Test
    public void compareAndSet() throws Exception {
        ReferenceCasUpdater u = new ReferenceCasUpdater();
        FutureState s = new FutureState();
        ListenerNode l = new ListenerNode();
        // A swap happens only when the field holds the expected reference. listeners is still
        // null, so expecting l fails and leaves the field null.
        assertFalse(u.casListeners(s, l, l));
        assertNull(s.listeners);
        assertTrue(u.casListeners(s, null, l));
        assertSame(l, s.listeners);
        String a = "a";
        assertTrue(u.casValue(s, null, a));
        // Comparison is by identity: a new String equal to "a" does not match the stored object,
        // so the value stays a.
        assertFalse(u.casValue(s, new String("a"), "b"));
        assertSame(a, s.value);
        WaiterNode w = new WaiterNode(), w2 = new WaiterNode();
        assertTrue(u.casWaiters(s, null, w));
        assertFalse(u.casWaiters(s, w2, null));
        assertSame(w, s.waiters);
        u.putNext(w, w2);
        u.putThread(w, Thread.currentThread());
        assertSame(w2, w.next);
        assertSame(Thread.currentThread(), w.thread);

        // Concurrent increments through casValue lose no update.
        s.value = 0;
        Thread[] ts = new Thread[4];
        for (int i = 0; i < ts.length; i++) {
            ts[i] = new Thread(() -> {
                for (int n = 0; n < 5000; n++) {
                    Object v;
                    do {
                        // Each pass rereads the current object and retries until a swap from that
                        // exact object succeeds.
                        v = s.value;
                    } while (!u.casValue(s, v, (Integer) v + 1));
                }
            });
            ts[i].start();
        }
        for (Thread t : ts) {
            t.join();
        }
        // Four threads of 5000 successful swaps each reach 20000 only if no increment was
        // overwritten.
        assertEquals(20000, s.value);
    }
}
