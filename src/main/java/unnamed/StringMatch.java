/* Prefix test on strings, optionally ignoring case. */
package unnamed;

public final class StringMatch {
    public static boolean hasPrefix(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
