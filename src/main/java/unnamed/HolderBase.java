/* Base of the holders. */
package unnamed;

public abstract class HolderBase {}
