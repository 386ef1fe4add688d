/* A field descriptor: the properties (by kind) of one encoded field. */
package unnamed;

import java.util.Map;

public final class t72 {
    public final Map<Class<?>, Object> properties;

    private t72(Map<Class<?>, Object> properties) {
        this.properties = properties;
    }

    public static t72 j(Map<Class<?>, Object> properties) {
        return new t72(properties);
    }
}
