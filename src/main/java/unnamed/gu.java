/* An object's identity hash in hex. */
package unnamed;

public final class gu {
    public static String a(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
