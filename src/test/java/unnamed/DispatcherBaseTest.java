/*
 * Tests DispatcherBase through two subclasses: the unconfined dispatcher, which runs blocks in
 * place, and Pool, which hands blocks to six pool threads. They cover context key lookup and
 * removal, the dispatch-needed answer, the default toString, and the limits and ordering of
 * limitedParallelism views.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class DispatcherBaseTest {
    static final class Pool extends DispatcherBase {
        final ExecutorService ex = Executors.newFixedThreadPool(6);

        @Override
        public void dispatch(CoroutineContext c, Runnable b) {
            // Always hands the block to the pool, so this dispatcher reports that dispatch is
            // needed.
            ex.execute(b);
        }
    }

    @Test
    public void keysDispatchNeededAndName() {
        DispatcherBase d = new UnconfinedDispatcher();
        CoroutineContext.Key<CoroutineContext.Element> other = new CoroutineContext.Key<>() {};
        assertSame(d, d.get(ContinuationInterceptor.Key));
        // A polymorphic key built on DispatcherBase.KEY finds the dispatcher as well; a key for
        // any other type finds nothing.
        assertSame(d, d.get(new PolymorphicKey(DispatcherBase.KEY, element -> element instanceof DispatcherBase ? element : null)));
        assertNull(d.get(other));
        assertNull(d.get(new PolymorphicKey(other, element -> element)));
        // Removing either key leaves the empty context, while an unrelated key leaves the
        // dispatcher in place.
        assertSame(EmptyCoroutineContext.INSTANCE, d.minusKey(ContinuationInterceptor.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, d.minusKey(DispatcherBase.KEY));
        assertSame(d, d.minusKey(other));
        assertFalse(d.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        Pool p = new Pool();
        assertTrue(p.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        // Default name: the simple class name, then @, then the identity hash in hex.
        assertEquals("Pool@" + Integer.toHexString(System.identityHashCode(p)), p.toString());
        p.ex.shutdown();
    }

    @Test
    public void limitedParallelism() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> new UnconfinedDispatcher().limitedParallelism(0));
        Pool p = new Pool();
        // Two views share the one six-thread pool.
        DispatcherBase two = p.limitedParallelism(2), one = p.limitedParallelism(1);
        AtomicInteger now = new AtomicInteger(), max = new AtomicInteger();
        // Thirty blocks in all: 20 on the two-wide view and 10 on the one-wide view.
        CountDownLatch pair = new CountDownLatch(2), done = new CountDownLatch(30);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < 20; i++) {
            two.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                // Records the highest number of two-view blocks running at once.
                max.accumulateAndGet(now.incrementAndGet(), Math::max);
                pair.countDown();
                try {
                    // The first two blocks wait for each other, so two do overlap. The 2 ms sleep
                    // keeps later blocks overlapping too, which would expose a third if the view
                    // let one through.
                    pair.await(5, SECONDS);
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                }
                now.decrementAndGet();
                done.countDown();
            });
            int k = i;
            if (i < 10) one.dispatch(EmptyCoroutineContext.INSTANCE, () -> { order.add(k); done.countDown(); });
        }
        assertTrue(done.await(20, SECONDS));
        // Exactly two at once, although the pool has six threads.
        assertEquals(2, max.get());
        // The one-wide view runs its blocks in the order they were sent.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), order);
        p.ex.shutdown();
        // A failing block goes to the thread's handler; the next block still runs.
        AtomicReference<Throwable> caught = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> caught.set(e));
        DispatcherBase inPlace = new UnconfinedDispatcher().limitedParallelism(1);
        // The unconfined view runs blocks in the calling thread, so the exception goes to that
        // thread's handler.
        inPlace.dispatch(EmptyCoroutineContext.INSTANCE, () -> { throw new IllegalStateException("boom"); });
        inPlace.dispatch(EmptyCoroutineContext.INSTANCE, () -> order.add(10));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("boom", caught.get().getMessage());
        // The next block still runs, taking the list from 10 entries to 11.
        assertEquals(11, order.size());
    }
}
