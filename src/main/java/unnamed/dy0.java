/* Encodes a value into a context. */
package unnamed;

public interface dy0 {
    void encode(Object value, Object context);
}
