/* How an int field is encoded. */
package unnamed;

public enum IntEncoding {
    DEFAULT
}
