/*
 * Steps the shared foreground lifecycle owner through resume, a delayed pause, a stop and a resume
 * again. The test sets its counters and handler directly, then checks the registry state after
 * each step.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.LifecycleEvent.*;

import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLifecycleOwnerTest {
    @Test
    public void activityResumed() {
        ForegroundLifecycleOwner o = ForegroundLifecycleOwner.instance;
        LifecycleStateRegistry r = o.getLifecycle();
        // The shared instance needs a handler before any delayed pause can be posted or removed.
        o.handler = new Handler(Looper.getMainLooper());
        o.resumeRunnable.run();
        assertEquals(ON_RESUME, r.state);
        o.startedCount = 0;
        o.handler.postDelayed(o.delayedPauseRunnable, 700);
        // A resume with a pause still pending takes that pause off the handler.
        o.activityResumed();
        assertFalse(o.handler.hasCallbacks(o.delayedPauseRunnable));
        o.startedCount = 0;
        o.startCount = 1;
        // While a start is still counted, the delayed pause stops at ON_PAUSE.
        o.delayedPauseRunnable.run();
        assertEquals(ON_PAUSE, r.state);
        o.startCount = 0;
        // With no starts left, it goes on to ON_STOP and marks both a resume and a stop as
        // pending.
        o.delayedPauseRunnable.run();
        assertEquals(ON_STOP, r.state);
        assertTrue(o.pendingResume && o.stopPending);
        o.activityResumed();
        assertEquals(ON_RESUME, r.state);
    }
}
