/* A preset value; DEFAULT is the one used. */
package unnamed;

public enum PresetValue {
    DEFAULT
}
