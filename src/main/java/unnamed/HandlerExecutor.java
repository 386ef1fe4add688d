/*
 * Runs each task by posting it to its Handler, so tasks run in posting order on that Handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int mode;

    public final Handler handler;

    public HandlerExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.getClass();
                // getClass above rejects a null task with NullPointerException. post returns false
                // when the Handler's looper is quitting, and that rejection is reported to
                // HandlerErrors.
                if (!this.handler.post(runnable)) {
                    HandlerErrors.reportRejected(this.handler);
                }
                return;
            default:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    HandlerErrors.reportRejected(this.handler);
                }
        }
    }
}
