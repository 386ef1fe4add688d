/*
 * Drives the message's dynamicMethod through its integer selectors and checks each answer: the
 * shared default instance, a byte, nulls, message info, a new instance and a builder.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProtoMessageTest {
    @Test
    public void dynamicMethod() {
        // Selector 6 returns the instance stored in LiteMessage.defaults for this class, and the
        // remaining selectors are called on that default.
        Object d = new ProtoMessage().dynamicMethod(6, null);
        assertSame(LiteMessage.defaults.get(ProtoMessage.class), d);
        ProtoMessage m = (ProtoMessage) d;
        assertEquals((byte) 1, m.dynamicMethod(1, null));
        assertNull(m.dynamicMethod(2, null));
        assertNull(m.dynamicMethod(7, null));
        MessageInfo info = (MessageInfo) m.dynamicMethod(3, null);
        assertSame(m, info.defaultInstance);
        assertEquals(3, info.objects.length);
        // Selector 4 gives a message other than the default. Selector 5 gives a builder whose
        // defaultInstance is m and whose instance is a different object.
        assertNotSame(m, (ProtoMessage) m.dynamicMethod(4, null));
        MessageBuilder b = (MessageBuilder) m.dynamicMethod(5, null);
        assertSame(m, b.defaultInstance);
        assertNotSame(m, (ProtoMessage) b.instance);
    }
}
