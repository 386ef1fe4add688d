/*
 * Checks small held values: the cancellation exception keeps its message and cause, the throwing
 * encoder names the rejected type, and the constant task answers true. It also checks that two
 * defaults are the same object and the logger's tag.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SmallPartsTest {
    @Test
    public void heldTypesAndValues() {
        CancelledTask cause = new CancelledTask();
        TaskCancelledException e = new TaskCancelledException("stopped", cause);
        assertEquals("stopped", e.getMessage());
        assertSame(cause, e.cancelReason);
        Exception x = assertThrows(RuntimeException.class, () -> ThrowingEncoder.INSTANCE.encode(42, null));
        assertTrue(x.getMessage().contains("java.lang.Integer"));
        assertTrue(new ConstantTrueTask(null, null).d());
        assertSame(PresetValue.DEFAULT, Defaults.DEFAULT);
        assertEquals("RemoteModelUtils", RemoteModelLog.LOGGER.tag);
    }
}
