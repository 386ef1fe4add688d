/*
 * A HolderBase that keeps the HolderSource it was built with, fixed for its lifetime.
 */
package unnamed;

public final class BoundHolder extends HolderBase {
    public final HolderSource source;
    public BoundHolder(HolderSource source) {
        super();
        this.source = source;
    }
}
