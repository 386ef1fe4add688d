/* Base of a generated message: default instances by class, the rest through dynamicMethod. */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class lf2 {
    public static final Map<Class<?>, lf2> defaults = new ConcurrentHashMap<>();

    public static void h(Class<?> type, lf2 defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, lf2 arg);
}
