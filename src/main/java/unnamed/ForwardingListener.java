/*
 * Adapts a StateCallback to StateListener by passing onActive and onInactive straight through to
 * it.
 */
package unnamed;

public final class ForwardingListener implements StateListener {
    public final StateCallback delegate;

    public ForwardingListener(StateCallback callback) {
        // getClass makes a null callback fail at construction instead of at the first event.
        callback.getClass();
        this.delegate = callback;
    }

    @Override
    public final void onActive() {
        this.delegate.onActive();
    }

    @Override
    public final void onInactive() {
        this.delegate.onInactive();
    }
}
