/* The work database, configuration and schedulers used together. */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkRuntime {
    public final WorkDatabase database;
    public final Configuration configuration;
    public final List<Scheduler> schedulers;

    /**
     * Stores the references exactly as passed. Later changes the caller makes to the schedulers
     * list stay visible through this object.
     */
    public WorkRuntime(WorkDatabase database, Configuration configuration, List<Scheduler> schedulers) {
        this.database = database;
        this.configuration = configuration;
        this.schedulers = schedulers;
    }
}
