/* A listener waiting on a network constraint. */
package unnamed;

public interface ConstraintListener {
}
