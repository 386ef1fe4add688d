/* Lock object of a poster; the int is the caller's variant tag. */
package unnamed;

public final class PosterLock {
    public PosterLock(int variant) {}
}
