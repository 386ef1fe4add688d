/* Callback that ForwardingListener passes onActive and onInactive to. */
package unnamed;

public interface StateCallback {
    void onActive();

    void onInactive();
}
