/*
 * Implements AtomicAccess's compare-and-set operations on FutureState by locking the state object.
 * Each check-and-write on listeners, value or waiters is therefore atomic against other callers of
 * these methods.
 */
package unnamed;

public final class ReferenceCasUpdater extends AtomicAccess {
    @Override
    public final boolean casListeners(FutureState state, ListenerNode expected, ListenerNode update) {
        synchronized (state) {
            // The comparison is by reference identity, not equals, so an equal but distinct object
            // fails the swap.
            if (state.listeners != expected) {
                return false;
            }
            state.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState state, Object expected, Object update) {
        synchronized (state) {
            if (state.value != expected) {
                return false;
            }
            state.value = update;

            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState state, WaiterNode expected, WaiterNode update) {
        synchronized (state) {
            if (state.waiters != expected) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }

    /**
     * The WaiterNode setters are plain field writes with no locking.
     */
    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
