/* Base type of the callbacks. */
package unnamed;

public interface BaseCallback {}
