/*
 * CancellationException that also carries the cancelled task as cancelReason. The field is
 * transient, so it is left out when the exception is serialized.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
  public final transient CancelCause cancelReason;

  public TaskCancelledException(final String reason, final CancelledTask cancelReason) {
    super(reason);

    this.cancelReason = cancelReason;
  }
}
