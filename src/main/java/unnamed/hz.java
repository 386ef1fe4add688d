/* The empty coroutine context. */
package unnamed;

public final class hz implements cr {
    public static final hz T = new hz();

    @Override
    public ar get(br key) {
        return null;
    }

    @Override
    public cr minusKey(br key) {
        return this;
    }
}
