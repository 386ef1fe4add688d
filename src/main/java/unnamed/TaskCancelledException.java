package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
  public final transient cl0 cancelReason;

  public TaskCancelledException(final String reason, final gq1 cancelReason) {
    super(reason);

    this.cancelReason = cancelReason;
  }
}
