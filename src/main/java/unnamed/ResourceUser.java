/* A user that keeps a SharedResource alive while it is listed. */
package unnamed;

public interface ResourceUser {
}
