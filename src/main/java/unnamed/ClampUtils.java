/* Keeps an int inside a closed range. */
package unnamed;

public final class ClampUtils {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
