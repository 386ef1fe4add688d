/* A task on an ExecutorService; mode 1 shuts the service down. */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ShutdownTask implements Runnable {
    private final int mode;
    private final ExecutorService service;

    public ShutdownTask(int mode, ExecutorService service) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void run() {
        if (mode == 1) service.shutdown();
    }
}
