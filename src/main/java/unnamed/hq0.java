/* A task with its parent and its body; d() tells whether it is done. */
package unnamed;

public abstract class hq0 {
    public final iq0 parent;
    public final ly0 body;

    public hq0(iq0 parent, ly0 body) {
        this.parent = parent;
        this.body = body;
    }

    public abstract boolean d();
}
