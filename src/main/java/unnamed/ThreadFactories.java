/* Builds thread factories. */
package unnamed;

public final class ThreadFactories {
    public static final ThreadFactories INSTANCE = new ThreadFactories();

    /**
     * The factories argument is never read. Each call returns a new factory for the given name.
     */
    public static NamedThreadFactory named(ThreadFactories factories, String name) {
        return new NamedThreadFactory(name);
    }
}
