/* A job run against the work database. */
package unnamed;

import androidx.work.impl.WorkDatabase;

public interface DatabaseTask {
    Object apply(WorkDatabase database);
}
