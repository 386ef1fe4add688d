/* Watches camera availability through a CameraManager. */
package unnamed;

import android.hardware.camera2.CameraManager;

/**
 * Keeps the single CameraManager given at construction in a public final field that is never
 * replaced.
 */
public final class CameraAvailabilityMonitor {
    public final CameraManager cameraManager;

    public CameraAvailabilityMonitor(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
