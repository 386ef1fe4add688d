/* Delayed check of a ForegroundLifecycleOwner: ON_PAUSE when no activity is resumed, then ON_STOP
 * when none is started either; the int is the caller's variant tag. */
package unnamed;

public final class DelayedPauseRunnable implements Runnable {
    private final ForegroundLifecycleOwner owner;

    public DelayedPauseRunnable(int variant, ForegroundLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ForegroundLifecycleOwner o = owner;
        if (o.startedCount == 0) {
            o.pendingResume = true;
            o.lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (o.startCount == 0 && o.pendingResume) {
            o.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
            o.stopPending = true;
        }
    }
}
