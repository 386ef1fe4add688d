/* Maps a source to its results. */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResultMapper {
    public static Map<Object, List> map(Object source, List list) {
        return Collections.singletonMap(source, list);
    }
}
