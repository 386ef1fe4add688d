/*
 * Stand-in for Flutter's MethodChannel. The Java side sets a handler and invokes methods on Dart;
 * the Dart side stand-in keeps each call it receives, and calls the Java handler through call().
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MethodInvoker {
    public final String name;
    public MethodCallHandler handler;
    /** The calls that reached the Dart side, in order: each is {method, arguments}. */
    public final List<Object[]> dartCalls = new ArrayList<>();

    public MethodInvoker(BaseActivity activity, String name) {
        this.name = name;
        activity.channels.put(name, this);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, MethodResult result) {
        dartCalls.add(new Object[] {method, arguments});
        if (result != null) result.success(null);
    }

    /** The Dart side calls a method on this channel; the returned result holds the reply. */
    public EngineResult call(String method, Object arguments) {
        EngineResult result = new EngineResult();
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
        return result;
    }
}
