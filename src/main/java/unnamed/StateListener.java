/* Listener told when its source becomes active or inactive. */
package unnamed;

public interface StateListener {
    void onActive();

    void onInactive();
}
