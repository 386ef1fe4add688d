/* A field's wire-format property: its tag and how its ints are encoded. */
package unnamed;

public final class x62 implements r72 {
    public final int tag;
    public final o72 encoding;

    public x62(int tag, o72 encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
