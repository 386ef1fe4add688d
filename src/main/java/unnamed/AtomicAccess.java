/* The atomic operations a future needs on its state and its waiter nodes. */
package unnamed;

public abstract class AtomicAccess {
    public abstract boolean casListeners(FutureState state, ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(FutureState state, Object expected, Object update);

    public abstract boolean casWaiters(FutureState state, WaiterNode expected, WaiterNode update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);
}
