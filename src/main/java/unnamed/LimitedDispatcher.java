/* Runs blocks on another dispatcher, at most a given number at once; the rest wait in order. */
package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;

public final class LimitedDispatcher extends DispatcherBase {
    private final DispatcherBase base;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public LimitedDispatcher(DispatcherBase base, int parallelism) {
        this.base = base;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (workers >= parallelism) {
                return;
            }
            workers++;
        }
        base.dispatch(context, this::drain);
    }

    // One worker: runs queued blocks until none is left; a failing block goes to the thread's handler.
    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    workers--;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                Thread t = Thread.currentThread();
                t.getUncaughtExceptionHandler().uncaughtException(t, e);
            }
        }
    }
}
