/* Checks a parallelism level. */
package unnamed;

/**
 * Rejects any level below 1, such as 0 or -3, with a message naming the value.
 */
public final class ParallelismCheck {
    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Parallelism must be at least 1, was " + parallelism);
        }
    }
}
