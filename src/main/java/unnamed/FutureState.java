/* A future's state: the head of its listeners, its value and the head of its waiters. */
package unnamed;

public class FutureState {
    public volatile ListenerNode listeners;
    public volatile Object value;
    public volatile WaiterNode waiters;
}
