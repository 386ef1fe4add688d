/* Makes threads with the given name. */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Creates a new, unstarted thread for each Runnable, every one carrying the same fixed name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name);
    }
}
