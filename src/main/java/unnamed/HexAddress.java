/* An object's identity hash in hex. */
package unnamed;

public final class HexAddress {
    public static String of(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
