/* What a holder is bound to. */
package unnamed;

public interface HolderSource {}
