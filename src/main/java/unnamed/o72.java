/* How an int field is encoded. */
package unnamed;

public enum o72 {
    DEFAULT
}
