/* A database job of a WorkRuntime; mode 11 cancels the work with the id and all works that depend on it. */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayDeque;
import java.util.UUID;

public final class RuntimeTask implements Runnable {
    private final int mode;
    private final WorkRuntime runtime;
    private final UUID id;

    public RuntimeTask(int mode, WorkRuntime runtime, UUID id) {
        this.mode = mode;
        this.runtime = runtime;
        this.id = id;
    }

    @Override
    public void run() {
        if (mode != 11) return;
        WorkDatabase db = runtime.database;
        WorkSpecDao specs = db.workSpecDao();
        ArrayDeque<String> ids = new ArrayDeque<>();
        ids.add(id.toString());
        while (!ids.isEmpty()) {
            String work = ids.remove();
            ids.addAll(db.dependencyDao().getDependentWorkIds(work));
            WorkInfo.State state = specs.getState(work);
            // Works already finished keep their state.
            if (state != null && !state.isFinished()) specs.setCancelledState(work);
        }
    }
}
