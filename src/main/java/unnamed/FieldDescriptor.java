/* A field descriptor: the properties (by kind) of one encoded field. */
package unnamed;

import java.util.Map;

public final class FieldDescriptor {
    public final Map<Class<?>, Object> properties;

    private FieldDescriptor(Map<Class<?>, Object> properties) {
        this.properties = properties;
    }

    public static FieldDescriptor of(Map<Class<?>, Object> properties) {
        return new FieldDescriptor(properties);
    }
}
