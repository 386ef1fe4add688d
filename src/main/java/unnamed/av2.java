/* Argument checks: a false condition throws IllegalArgumentException with the message. */
package unnamed;

public final class av2 {
    public static void a(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
