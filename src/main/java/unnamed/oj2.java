/* A message's schema: its default instance, the encoded field info and the objects it names. */
package unnamed;

public final class oj2 {
    public final lf2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public oj2(lf2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
