/* A camera preview; rotationListener, when set, is told the rotation. */
package unnamed;

public final class CameraPreview {
    public volatile ValueListener rotationListener;
}
