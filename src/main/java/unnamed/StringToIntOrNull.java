/* Parses a whole number, giving null for any other text. */
package unnamed;

public final class StringToIntOrNull {
    public static Integer convert(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
