/* The kinds of resource a ResourceRegistry keeps. */
package unnamed;

public enum ResourceKind {
    THREAD
}
