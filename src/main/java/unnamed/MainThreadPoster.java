/*
 * Lazily created singleton that posts Runnables to the main looper. The instance and its Handler
 * are each created once on first use, with double-checked locking.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster extends ThreadPosterBase {
    public final HandlerHolder mainHandlerHolder = new HandlerHolder();
    public static volatile MainThreadPoster instance;
    public static final PosterLock mainLooperLock = new PosterLock(0);

    public final void post(Runnable runnable) {
        HandlerHolder handlerHolder = this.mainHandlerHolder;
        // The outer check skips the lock once a handler exists, and the inner check stops two
        // threads from creating two handlers.
        if (handlerHolder.handler == null) {
            Object lock = handlerHolder.lock;
            synchronized (lock) {
                Handler handler = handlerHolder.handler;
                if (handler == null) {
                    handlerHolder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.handler.post(runnable);
    }

    public static MainThreadPoster getInstance() {
        // instance is volatile, so a thread that sees it set without locking also sees it fully
        // built.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }
}
