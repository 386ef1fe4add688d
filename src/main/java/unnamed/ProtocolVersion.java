/* The protocols a connection may speak, each with its wire name. */
package unnamed;

public enum ProtocolVersion {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"), HTTP_2("h2"),
    SPDY_3("spdy/3.1"), QUIC("quic");

    private final String name;

    ProtocolVersion(String name) {
        this.name = name;
    }

    public static String wireName(ProtocolVersion p) {
        return p.name;
    }
}
