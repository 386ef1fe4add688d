/*
 * Builds a Map from pairs, keeping the order given.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    public static Map<String, Object> fromPairs(KeyValuePair... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) map.put(pair.key, pair.value);
        return map;
    }
}
