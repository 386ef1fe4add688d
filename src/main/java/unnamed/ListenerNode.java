/* A node of a future's listener list. */
package unnamed;

public final class ListenerNode {}
