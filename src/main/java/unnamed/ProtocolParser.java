/*
 * Maps a protocol wire name to a ProtocolVersion by comparing it against each constant's wire name
 * in turn.
 */
package unnamed;

public final class ProtocolParser {
    public static ProtocolVersion parseProtocol(String s) {
        if (s.equals(ProtocolVersion.wireName(ProtocolVersion.HTTP_1_0))) {
            return ProtocolVersion.HTTP_1_0;
        }
        if (s.equals(ProtocolVersion.wireName(ProtocolVersion.HTTP_1_1))) {
            return ProtocolVersion.HTTP_1_1;
        }
        if (s.equals(ProtocolVersion.wireName(ProtocolVersion.H2_PRIOR_KNOWLEDGE))) {
            return ProtocolVersion.H2_PRIOR_KNOWLEDGE;
        }
        if (s.equals(ProtocolVersion.wireName(ProtocolVersion.HTTP_2))) {
            return ProtocolVersion.HTTP_2;
        }
        if (s.equals(ProtocolVersion.wireName(ProtocolVersion.SPDY_3))) {
            return ProtocolVersion.SPDY_3;
        }
        if (s.equals(ProtocolVersion.wireName(ProtocolVersion.QUIC))) {
            return ProtocolVersion.QUIC;
        }
        // An unknown name is reported through Failures.failWith. For example, "ftp" gives
        // "Unexpected protocol: ftp".
        Failures.failWith(StringConcat.concat("Unexpected protocol: ", s));
        return null;
    }
}
