/* A camera's context; config is its ExecutorConfig. */
package unnamed;

public final class CameraContext {
    public final Object config;

    public CameraContext(Object config) {
        this.config = config;
    }
}
