/* Builds multi-resolution camera input configurations (API 31+). */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.os.Build;

import java.util.List;

/**
 * Static helpers for multi-resolution camera input: check throws below API 31, and the other two
 * build framework objects whose constructors need that level, so check guards them.
 */
public final class MultiResolutionApi {
    public static void check() {
        if (Build.VERSION.SDK_INT < 31) throw new UnsupportedOperationException("Requires API 31");
    }

    public static MultiResolutionStreamInfo streamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    /**
     * The framework constructor takes the stream list first and the format second, the reverse of
     * this method's parameters.
     */
    public static InputConfiguration inputConfiguration(int format, List<MultiResolutionStreamInfo> streams) {
        return new InputConfiguration(streams, format);
    }
}
