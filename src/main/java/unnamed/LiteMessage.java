/* Base of a generated message: default instances by class, the rest through dynamicMethod. */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    public static final Map<Class<?>, LiteMessage> defaults = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, LiteMessage arg);
}
