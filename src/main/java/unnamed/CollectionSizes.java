/* Initial capacity for a list copied from an iterable: its size when known, else 10. */
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    public static int initialCapacity(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
