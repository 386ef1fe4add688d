/* Throws an IllegalArgumentException with the given message. */
package unnamed;

public final class Failures {
    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }
}
