/* The kind of a field's wire-format property (its tag and int encoding). */
package unnamed;

public interface ProtobufProperty {}
