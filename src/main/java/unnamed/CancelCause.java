/* The cause of a cancellation. */
package unnamed;

public interface CancelCause {}
