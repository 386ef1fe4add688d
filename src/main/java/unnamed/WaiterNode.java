/* A node of a future's waiter list: the waiting thread and the next node. */
package unnamed;

public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
