/* Makes threads, through another factory, that run at an android.os.Process priority. */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Wraps each Runnable so the priority is set when it starts, on the new thread itself, since
 * one-argument setThreadPriority affects the calling thread.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    private final int priority;
    private final ThreadFactory factory;

    public PriorityThreadFactory(int priority, ThreadFactory factory) {
        this.priority = priority;
        this.factory = factory;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The wrapped factory still creates and names the thread.
        return factory.newThread(() -> {
            Process.setThreadPriority(priority);
            r.run();
        });
    }
}
