/*
 * Checks that the poster singleton, when used from a background thread, queues work for the main
 * looper and does not run it on the calling thread.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainThreadPosterTest {
    @Test
    public void postsToMainLooperOneInstance() throws Exception {
        List<Object> ran = new Vector<>();
        Thread bg = new Thread(() -> {
            ran.add(MainThreadPoster.getInstance());
            MainThreadPoster.getInstance().post(() -> ran.add(Looper.myLooper()));
        });
        bg.start();
        // After join the background thread has added and posted. A size of one shows the posted
        // task has not run yet.
        bg.join();
        assertEquals(1, ran.size());
        // Robolectric's main looper runs queued tasks only when idled. Idling runs the posted
        // lambda, which records the main looper as its current looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(MainThreadPoster.getInstance(), Looper.getMainLooper()), ran);
    }
}
