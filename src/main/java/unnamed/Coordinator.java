/* Receives the events of a camera coordinator. */
package unnamed;

public interface Coordinator {
    void handle(CoordinatorEvent event);
}
