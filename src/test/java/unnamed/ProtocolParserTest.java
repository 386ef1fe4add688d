/*
 * Checks that each lower-case protocol name parses to the ProtocolVersion constant at the same
 * position in values(), and that an upper-case name is rejected.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProtocolParserTest {
    @Test
    public void parseProtocol() {
        String[] names = {"http/1.0", "http/1.1", "h2_prior_knowledge", "h2", "spdy/3.1", "quic"};
        for (int i = 0; i < names.length; i++) {
            assertSame(ProtocolVersion.values()[i], ProtocolParser.parseProtocol(names[i]));
        }
        // Matching is case-sensitive, and the rejected input is echoed in the exception message.
        Exception e = assertThrows(IllegalArgumentException.class, () -> ProtocolParser.parseProtocol("HTTP/1.1"));
        assertEquals("Unexpected protocol: HTTP/1.1", e.getMessage());
    }
}
