/*
 * Process-wide singleton that counts resumed activities and forwards lifecycle events to its
 * LifecycleStateRegistry. A pending resume is delivered on the first resume, and a delayed pause
 * is cancelled when an activity comes back.
 */
package unnamed;

import android.os.Handler;

public final class ForegroundLifecycleOwner implements LifecycleSource {
    public static final ForegroundLifecycleOwner instance = new ForegroundLifecycleOwner();
    public int startCount;
    public int startedCount;
    public Handler handler;
    public final LifecycleStateRegistry lifecycleRegistry = new LifecycleStateRegistry(this);
    public final ResumeRunnable resumeRunnable = new ResumeRunnable(2, this);
    public final DelayedPauseRunnable delayedPauseRunnable = new DelayedPauseRunnable(25, this);
    public boolean pendingResume = true;
    public boolean stopPending = true;

    @Override
    public final LifecycleStateRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    // Al primo conteggio: invia ON_RESUME se in attesa, altrimenti annulla la pausa ritardata.
    public final void activityResumed() {
        // Only the step from zero to one resumed activity acts.
        if (++startedCount == 1) {
            if (pendingResume) {
                lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
                pendingResume = false;
                return;
            }
            // The handler must be assigned before this branch runs, because it is only reached
            // when no resume is pending.
            handler.removeCallbacks(delayedPauseRunnable);
        }
    }
}
