/*
 * Holds one shared TaggedLogger tagged "RemoteModelUtils".
 */
package unnamed;

public abstract class RemoteModelLog {
    public static final TaggedLogger LOGGER = new TaggedLogger("RemoteModelUtils", "");
}
