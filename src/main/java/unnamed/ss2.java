/* Checks a parallelism level. */
package unnamed;

public final class ss2 {
    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Parallelism must be at least 1, was " + parallelism);
        }
    }
}
