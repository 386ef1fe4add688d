/* Base of the posters that run a Runnable on a given thread. */
package unnamed;

public abstract class ThreadPosterBase {
    public abstract void post(Runnable runnable);
}
