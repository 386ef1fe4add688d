/*
 * Packs several small jobs into one ValueSupplier: taskId picks the branch in get, and arg0 and
 * arg1 carry that branch's inputs, cast to the types it expects. Case 1 runs the alert check and
 * reschedules it, case 6 updates work storage and reschedules, and cases 2 to 5, 7 and 8 release
 * shared resources or pass on a camera value. Cases 9 and 10 and the default branch return a
 * computed value; the rest return Unit.INSTANCE.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class SwitchTask implements ValueSupplier {
    public final int taskId;

    public final Object arg0;
    public final Object arg1;

    public SwitchTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    @Override
    public final Object get() {
        // Arguments of the wrong types fail with ClassCastException, and any id above 10 falls to
        // the default branch.
        switch (this.taskId) {
            case 0:
                ((Coordinator) this.arg0).handle((CoordinatorEvent) this.arg1);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.arg0;
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) this.arg1;
                try {
                    // intervallo breve usato se il controllo non va a buon fine
                    int prossimo = 5;
                    try {
                        try {
                            // The return value of checkAvvisi becomes the next interval; if it
                            // throws, the initial 5 stays and gives a quicker retry.
                            prossimo = AvvisiHelper.checkAvvisi(context, false);
                        } catch (Exception e) {
                            // Gestionale non raggiungibile: riprova dopo un intervallo breve.
                            AvvisiHelper.saveResult(context,
                                    "Gestionale non raggiungibile (" + e.getClass().getSimpleName() + "): riprovo tra poco");
                        }
                    } finally {
                        // Scheduling runs whether or not the check succeeded, and its own failure
                        // is swallowed so that finish below still runs.
                        try { AvvisiHelper.scheduleCheck(context, prossimo); } catch (Exception ignore) { }
                    }
                } finally {
                    // finish must always run to release the broadcast kept alive by goAsync, even
                    // when every step above failed.
                    result.finish();
            }
            return Unit.INSTANCE;
            case 2:
                ResourceHandle handle = (ResourceHandle) this.arg0;
                ResourceUser user = (ResourceUser) this.arg1;
                SharedResource resource = handle.resource;
                synchronized (resource.lock) {
                    // release runs only when this call actually removed the user and none remain;
                    // removing an absent user again does nothing.
                    if (resource.users.remove(user) && resource.users.isEmpty()) {
                        resource.release();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ((CameraManager) this.arg0).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.arg1);
                return Unit.INSTANCE;
            case 4:
                CameraAvailabilityMonitor monitor = (CameraAvailabilityMonitor) this.arg0;
                CameraAvailabilityCallback availabilityCallback = (CameraAvailabilityCallback) this.arg1;

                monitor.cameraManager.unregisterAvailabilityCallback(availabilityCallback);
                return Unit.INSTANCE;
            case 5:
                ((CameraManager) this.arg0).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.arg1);
                return Unit.INSTANCE;
            case 6:
                WorkRuntime runtime = (WorkRuntime) this.arg0;
                UUID uuid = (UUID) this.arg1;
                WorkDatabase database = runtime.database;
                database.getClass();
                // getClass above makes a null database fail with NullPointerException; the
                // schedulers are called only after runInTransaction returns.
                database.runInTransaction(new RuntimeTask(11, runtime, uuid));
                Schedulers.schedule(runtime.configuration, runtime.database, runtime.schedulers);
                return Unit.INSTANCE;
            case 7:
                ValueListener rotationListener = ((CameraPreview) this.arg0).rotationListener;
                if (rotationListener != null) {
                    Integer value = (Integer) ((CameraRef) this.arg1).info().state().getValue();
                    // A null state value is reported as rotation 0.
                    rotationListener.onValue(value != null ? value.intValue() : 0);
                }
                return Unit.INSTANCE;
            case 8:
                ConstraintListener constraintListener = (ConstraintListener) this.arg0;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.arg1;
                Object lock = SharedNetworkCallback.lock;
                synchronized (lock) {
                    Map map = SharedNetworkCallback.listeners;
                    map.remove(constraintListener);
                    // Only the removal of the last listener unregisters the shared callback. The
                    // cached network, capabilities and registered flag are then cleared so a later
                    // registration starts from nothing.
                    if (map.isEmpty()) {
                        Logger logger = Logger.get();
                        String TAG = NetworkConstraintTags.TAG;
                        logger.debug(TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.lastNetwork = null;
                        SharedNetworkCallback.lastCapabilities = null;
                        SharedNetworkCallback.callbackRegistered = false;
                    }
                }
                return Unit.INSTANCE;
            case 9:
                // The database task's own result is returned unchanged.
                return ((DatabaseTask) this.arg0).apply((WorkDatabase) this.arg1);
            case 10:
                MappingRequest request = (MappingRequest) this.arg0;
                List list = (List) this.arg1;
                // Returns ResultMapper's mapping of the request's source together with the list.
                return ResultMapper.map(request.source, list);
            default:
                CameraContext cameraContext = (CameraContext) this.arg0;
                ResourceRegistry registry = (ResourceRegistry) this.arg1;
                Object config = cameraContext.config;
                Executor executor = ((ExecutorConfig) config).executor;
                // With no executor configured, a one-thread pool is built through
                // PriorityThreadFactory over a factory named "CXCP-Camera-E". A ShutdownTask for
                // that pool is registered with the registry under THREAD.
                if (executor == null) {
                    NamedThreadFactory threadFactory = ThreadFactories.named(ThreadFactories.INSTANCE, "CXCP-Camera-E");
                    ExecutorService service = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, threadFactory));
                    service.getClass();
                    registry.register(ResourceKind.THREAD, new ShutdownTask(1, service));
                    executor = service;
                }
                return executor;
        }
    }
}
