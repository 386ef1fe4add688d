/* Keeps the release tasks of resources, by kind. */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Groups release tasks by resource kind, creating each kind's list on its first registration.
 */
public final class ResourceRegistry {
    public final Map<ResourceKind, List<Runnable>> tasks = new EnumMap<>(ResourceKind.class);

    /**
     * Tasks keep their registration order, and a task registered twice is listed twice.
     */
    public synchronized void register(ResourceKind kind, Runnable task) {
        tasks.computeIfAbsent(kind, k -> new ArrayList<>()).add(task);
    }
}
