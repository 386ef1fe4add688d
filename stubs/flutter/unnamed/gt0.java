/*
 * Stand-in for Flutter's MethodCall: field a is the method name; a(key) reads an argument from the
 * arguments map.
 */
package unnamed;

import java.util.Map;

public final class gt0 {
    public final String a;
    public final Object arguments;

    public gt0(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    public Object a(String key) {
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
