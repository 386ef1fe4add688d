/* The unconfined dispatcher: runs each block at once in the calling thread. */
package unnamed;

public final class wt1 extends DispatcherBase {
    @Override
    public void dispatch(cr context, Runnable block) {
        block.run();
    }
}
