/*
 * Stand-in for Flutter's MethodChannel.MethodCallHandler.
 */
package unnamed;

public interface ht0 {
    void onMethodCall(gt0 call, it0 result);
}
