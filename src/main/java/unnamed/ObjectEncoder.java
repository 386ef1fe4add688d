/* Encodes a value into a context. */
package unnamed;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}
