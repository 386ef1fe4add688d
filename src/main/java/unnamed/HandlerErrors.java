/* Errors of HandlerExecutor: a task its Handler would not take. */
package unnamed;

import android.os.Handler;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerErrors {
    public static void reportRejected(Handler handler) {
        throw new RejectedExecutionException(handler + " is shutting down");
    }
}
