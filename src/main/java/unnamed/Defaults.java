/*
 * Exposes PresetValue.DEFAULT as an interface constant, usable unqualified by implementers.
 */
package unnamed;

public interface Defaults {
    PresetValue DEFAULT = PresetValue.DEFAULT;
}
