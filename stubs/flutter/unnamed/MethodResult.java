/*
 * Stand-in for Flutter's MethodChannel.Result.
 */
package unnamed;

public interface MethodResult {
    void notImplemented();

    void error(String code, String message, Object details);

    void success(Object value);
}
