/*
 * Marker read by MainActivity when it sets up the insets listener.
 */
package unnamed;

public final class WindowInsetsSupport {
    public static final int MARKER = 1;
}
