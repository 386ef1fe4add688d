/*
 * Adds nothing to BaseCallback; implementers simply also count as BaseCallback.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {}
