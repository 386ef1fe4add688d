/* Hands a block to a dispatcher. */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SafeDispatch {
    public static void dispatch(DispatcherBase dispatcher, CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
