/* A one-argument function; mode 0 casts a value to DispatcherBase, null when it is not one. */
package unnamed;

public final class dr {
    private final int mode;

    public dr(int mode) {
        this.mode = mode;
    }

    public Object h(Object value) {
        return mode == 0 && value instanceof DispatcherBase ? value : null;
    }
}
