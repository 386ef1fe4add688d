/*
 * Checks that HandlerExecutor runs tasks on its handler's thread and refuses work it cannot run.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {
    @Test
    public void runsOnHandlerThenRejects() throws Exception {
        HandlerThread t = new HandlerThread("h");
        t.start();
        Handler h = new Handler(t.getLooper());
        HandlerExecutor e = new HandlerExecutor(h, 0);
        BlockingQueue<Thread> ran = new LinkedBlockingQueue<>();
        // The task runs on the handler thread, not on the test thread.
        e.execute(() -> ran.offer(Thread.currentThread()));
        assertSame(t, ran.poll(5, TimeUnit.SECONDS));
        assertThrows(NullPointerException.class, () -> e.execute(null));
        t.quit();
        // Once the looper has quit, posting fails and execute throws RejectedExecutionException.
        assertThrows(RejectedExecutionException.class, () -> e.execute(() -> {}));
        // An executor built with 1 on the same stopped handler rejects too.
        assertThrows(RejectedExecutionException.class, () -> new HandlerExecutor(h, 1).execute(() -> {}));
    }
}
