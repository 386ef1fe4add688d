/* Helpers of the encoders: a one-entry property map, the error for a value with no encoder. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EncoderSupport {
    public static Map<Class<?>, Object> singletonProperty(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    public static IllegalArgumentException noEncoderFor(Object value) {
        return new IllegalArgumentException("No encoder for type " + value.getClass().getName());
    }
}
