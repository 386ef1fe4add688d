/* The unconfined dispatcher: runs each block at once in the calling thread. */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UnconfinedDispatcher extends DispatcherBase {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        block.run();
    }
}
