/* Reports an activity resume to a ForegroundLifecycleOwner; the int is the caller's variant tag. */
package unnamed;

public final class ResumeRunnable implements Runnable {
    private final ForegroundLifecycleOwner owner;

    public ResumeRunnable(int variant, ForegroundLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activityResumed();
    }
}
