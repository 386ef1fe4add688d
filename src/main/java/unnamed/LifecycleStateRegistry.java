/* Lifecycle state of an owner: the latest event it was handed. */
package unnamed;

public final class LifecycleStateRegistry {
    public volatile LifecycleEvent state;

    public LifecycleStateRegistry(LifecycleSource owner) {}

    public void handleEvent(LifecycleEvent event) {
        state = event;
    }
}
