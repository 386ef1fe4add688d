/*
 * Builds messages that end with a number.
 */
package unnamed;

public final class Messages {
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
