/* Something that has a lifecycle: it hands out its LifecycleStateRegistry. */
package unnamed;

public interface LifecycleSource {
    LifecycleStateRegistry getLifecycle();
}
