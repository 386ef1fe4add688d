/*
 * Checks that ForwardingListener passes each event to its callback, in order, and refuses a null
 * callback.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ForwardingListenerTest {
    @Test
    public void passesEventsOn() {
        StringBuilder log = new StringBuilder();
        StateListener l = new ForwardingListener(new StateCallback() {
            public void onActive() { log.append('a'); }

            public void onInactive() { log.append('i'); }
        });
        l.onActive();
        l.onInactive();
        assertEquals("ai", log.toString());
        // The null check happens when the listener is built, not on the first event.
        assertThrows(NullPointerException.class, () -> new ForwardingListener(null));
    }
}
