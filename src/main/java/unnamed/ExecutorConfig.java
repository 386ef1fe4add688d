/* The camera executor set by the app, or null. */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;

    public ExecutorConfig(Executor executor) {
        this.executor = executor;
    }
}
