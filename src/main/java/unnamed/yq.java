/* Helpers of the encoders: a one-entry property map, the error for a value with no encoder. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class yq {
    public static Map<Class<?>, Object> t(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    public static IllegalArgumentException i(Object value) {
        return new IllegalArgumentException("No encoder for type " + value.getClass().getName());
    }
}
