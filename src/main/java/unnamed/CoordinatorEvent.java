/* An event handed to a Coordinator. */
package unnamed;

public interface CoordinatorEvent {
}
