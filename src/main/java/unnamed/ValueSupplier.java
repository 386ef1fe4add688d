/*
 * A task that computes a value.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
