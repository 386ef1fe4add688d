/*
 * Runs SwitchTask, which dispatches on an integer id with two arguments, through its cases under
 * Robolectric. The cases cover forwarding an event to a coordinator, releasing a shared resource,
 * building a map, unregistering camera callbacks, reporting rotation, cancelling work with its
 * dependents, running a database task, dropping a shared network callback and choosing a camera
 * executor. Each test builds the Android or WorkManager objects a case touches and checks their
 * state after get() returns.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Process;
import androidx.work.Configuration;
import androidx.work.SystemClock;
import androidx.work.WorkInfo.State;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The id comes first and the two arguments follow in order. get() runs the chosen case and
     * returns its result.
     */
    private static Object run(int id, Object a, Object b) {
        return new SwitchTask(id, a, b).get();
    }

    @Test
    public void coordinatorResourceAndMapping() {
        List<CoordinatorEvent> seen = new ArrayList<>();
        CoordinatorEvent ev = new CoordinatorEvent() { };
        // Case 0 hands the event to the coordinator and returns Kotlin's Unit.
        assertSame(Unit.INSTANCE, run(0, (Coordinator) seen::add, ev));
        assertEquals(List.of(ev), seen);

        int[] released = {0};
        SharedResource res = new SharedResource() { public void release() { released[0]++; } };
        ResourceUser u1 = new ResourceUser() { }, u2 = new ResourceUser() { };
        res.users.addAll(List.of(u1, u2));
        ResourceHandle h = new ResourceHandle(res);
        // The test expects no release while u2 remains, one release once u2 leaves, and no second
        // release when u2 is passed again.
        run(2, h, u1);
        assertEquals(0, released[0]);
        run(2, h, u2);
        run(2, h, u2);
        assertEquals(1, released[0]);

        List<String> list = List.of("x");
        // Case 10 pairs the request's key "s" with the list in a one-entry map.
        assertEquals(Map.of("s", list), run(10, new MappingRequest("s"), list));
    }

    @Test
    public void camerasUnregisterAndRotation() {
        CameraManager cm = ctx.getSystemService(CameraManager.class);
        int[] calls = {0};
        List<CameraAvailabilityCallback> cbs = new ArrayList<>();
        // Three callbacks are registered so that cases 3, 4 and 5 each have one to remove, either
        // directly or through the monitor.
        for (int i = 0; i < 3; i++) {
            CameraAvailabilityCallback cb = new CameraAvailabilityCallback() {
                public void onCameraAvailable(String id) { calls[0]++; }
            };
            cm.registerAvailabilityCallback(cb, null);
            cbs.add(cb);
        }
        run(3, cm, cbs.get(0));
        run(4, new CameraAvailabilityMonitor(cm), cbs.get(1));
        run(5, cm, cbs.get(2));
        ((ShadowCameraManager) Shadow.extract(cm)).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
        // Callbacks registered with a null handler run on the main looper, so idling delivers any
        // availability call; zero calls shows all three were removed.
        ShadowLooper.idleMainLooper();
        assertEquals(0, calls[0]);

        CameraPreview p = new CameraPreview();
        CameraRef ref = new CameraRef();
        // With no rotation listener set, case 7 just returns Unit.
        assertSame(Unit.INSTANCE, run(7, p, ref));
        int[] rot = {-1};
        p.rotationListener = v -> rot[0] = v;
        // Case 7 passes the camera state value to the listener, so 90 arrives as 90 and a null
        // state arrives as 0.
        ref.info().state().value = 90;
        run(7, p, ref);
        assertEquals(90, rot[0]);
        ref.info().state().value = null;
        run(7, p, ref);
        assertEquals(0, rot[0]);
    }

    @Test
    public void cancelsWorkAndDependentsThenRunsDatabaseTask() {
        // The true flag asks for WorkManager's in-memory test database, and Runnable::run makes
        // queries run on the calling thread.
        WorkDatabase db = WorkDatabase.create(ctx, Runnable::run, new SystemClock(), true);
        WorkSpecDao dao = db.workSpecDao();
        // 1 and 2 depend on 0 through a chain, 3 (finished) on 0; 4 is unrelated.
        String[] ids = new String[5];
        State[] states = {State.ENQUEUED, State.BLOCKED, State.BLOCKED, State.SUCCEEDED, State.ENQUEUED};
        for (int i = 0; i < 5; i++) {
            WorkSpec w = new WorkSpec(ids[i] = UUID.randomUUID().toString(), "W");
            w.state = states[i];
            dao.insertWorkSpec(w);
        }
        db.dependencyDao().insertDependency(new Dependency(ids[1], ids[0]));
        db.dependencyDao().insertDependency(new Dependency(ids[2], ids[1]));
        db.dependencyDao().insertDependency(new Dependency(ids[3], ids[0]));
        WorkRuntime rt = new WorkRuntime(db, new Configuration.Builder().build(), List.of());
        // Case 6 cancels work 0 and the blocked work depending on it directly or through 1. The
        // finished item 3 stays SUCCEEDED and the unrelated item 4 stays ENQUEUED.
        run(6, rt, UUID.fromString(ids[0]));
        State[] want = {State.CANCELLED, State.CANCELLED, State.CANCELLED, State.SUCCEEDED, State.ENQUEUED};
        for (int i = 0; i < 5; i++) assertEquals(want[i], dao.getState(ids[i]));
        // Case 9 applies the database task to the database and returns its result, here db itself.
        assertSame(db, run(9, (DatabaseTask) d -> d, db));
        db.close();
    }

    @Test
    public void lastListenerUnregistersSharedCallback() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        // The shared callback is registered and flagged by hand and fed the active network's
        // capabilities, so lastNetwork is set before any listener leaves.
        cm.registerDefaultNetworkCallback(SharedNetworkCallback.callback);
        SharedNetworkCallback.callbackRegistered = true;
        SharedNetworkCallback.callback.onCapabilitiesChanged(cm.getActiveNetwork(),
                cm.getNetworkCapabilities(cm.getActiveNetwork()));
        ConstraintListener a = new ConstraintListener() { }, b = new ConstraintListener() { };
        SharedNetworkCallback.listeners.put(a, null);
        SharedNetworkCallback.listeners.put(b, null);
        // Case 8 removes one listener. While b remains, the callback stays registered and the
        // cached network is kept.
        run(8, a, cm);
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(SharedNetworkCallback.callback));
        assertNotNull(SharedNetworkCallback.lastNetwork);
        // Removing the last listener unregisters the callback and clears the cached network, the
        // capabilities and the registered flag.
        run(8, b, cm);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertNull(SharedNetworkCallback.lastNetwork);
        assertNull(SharedNetworkCallback.lastCapabilities);
        assertFalse(SharedNetworkCallback.callbackRegistered);
    }

    @Test
    public void defaultBuildsCameraExecutorOnlyWhenNoneSet() throws Exception {
        Executor own = Runnable::run;
        ResourceRegistry reg = new ResourceRegistry();
        // When an executor is configured, case 11 returns it and registers no cleanup.
        assertSame(own, run(11, new CameraContext(new ExecutorConfig(own)), reg));
        assertTrue(reg.tasks.isEmpty());

        // Without one, case 11 builds an executor service whose thread is named "CXCP-Camera-E"
        // and runs at priority -3, and registers its shutdown under THREAD.
        ExecutorService ex = (ExecutorService) run(11, new CameraContext(new ExecutorConfig(null)), reg);
        Object[] seen = ex.submit(() -> new Object[] {Thread.currentThread().getName(),
                Process.getThreadPriority(Process.myTid())}).get();
        assertArrayEquals(new Object[] {"CXCP-Camera-E", -3}, seen);
        // Running the registered THREAD cleanups shuts that executor down.
        reg.tasks.get(ResourceKind.THREAD).forEach(Runnable::run);
        assertTrue(ex.isShutdown());
    }
}
