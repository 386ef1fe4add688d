/* Hands a block to a dispatcher. */
package unnamed;

public final class xw {
    public static void b(DispatcherBase dispatcher, cr context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
