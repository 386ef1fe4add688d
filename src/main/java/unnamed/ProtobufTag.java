/* A field's wire-format property: its tag and how its ints are encoded. */
package unnamed;

public final class ProtobufTag implements ProtobufProperty {
    public final int tag;
    public final IntEncoding encoding;

    public ProtobufTag(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
