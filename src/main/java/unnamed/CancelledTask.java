/* A cancellation cause: the task that was cancelled. */
package unnamed;

public class CancelledTask implements CancelCause {}
