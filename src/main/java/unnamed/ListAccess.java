/* First element of a list, failing on an empty one. */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListAccess {
    public static Object first(List list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.get(0);
    }
}
