/*
 * Matrix and size helpers for rotated and mirrored image transforms on Android. buildTransform
 * maps a crop rectangle into a normalized square centred on the origin, applies rotation and
 * optional mirroring there, and then maps the square to the output rectangle. Other helpers read
 * the rotation or mirroring back out of a matrix, validate and normalize degree values, and swap
 * width and height for quarter turns.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.core.util.Preconditions;

public abstract class MatrixUtils {
    /**
     * The square from -1 to 1 is centred on the origin, so the postRotate and postScale calls in
     * buildTransform pivot about the crop centre.
     */
    public static final RectF UNIT_RECT;

    public static Matrix buildTransform(final RectF cropRect, final RectF outputRect, final int rotationDegrees, final boolean mirroring) {
       final Matrix matrix = new Matrix();
        matrix.setRectToRect(cropRect, MatrixUtils.UNIT_RECT, Matrix.ScaleToFit.FILL);
       matrix.postRotate(rotationDegrees);
        if(mirroring) {
            // A horizontal flip about the centre, applied after rotation.
            matrix.postScale(-1.0f, 1.0f);
       }

       final Matrix matrix2 = new Matrix();
       matrix2.setRectToRect(MatrixUtils.UNIT_RECT, outputRect, Matrix.ScaleToFit.FILL);
       matrix.postConcat(matrix2);
       return matrix;
    }

    public static int getRotationDegrees(final Matrix matrix) {
        final float[] values = new float[9];
        matrix.getValues(values);
        // values[0] and values[3] are the scale-x and skew-y entries, and their atan2 gives the
        // rotation angle in radians, converted here to degrees. For example, a -90° rotation gives
        // atan2(-1, 0), which is -90, normalized to 270.
        return normalizeDegrees((int)Math.round(Math.atan2(values[3], values[0]) * 57.29577951308232));
    }

    /**
     * 90 and 270 return true and 0 and 180 return false. Any other value is passed to
     * Errors.illegalArgument, and false is returned if that call comes back.
     */
    public static boolean isValidRotation(final int v) {
        knownRotation: {
            if(v == 90 || v == 270) {
                return true;
            }
            if(v == 0 || v == 180) {
                break knownRotation;
            }
            Errors.illegalArgument(Messages.withNumber(v, "Invalid rotation degrees: "));
        }
        return false;
    }

    public static boolean isAspectRatioMatch(final Size size, final Size size2) {
        // Compares aspect ratios with a one-pixel tolerance: each size's widest possible ratio
        // must be at least the other's narrowest.
        return (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f) >= (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f) && (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f) >= (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
    }

    public static boolean isMirrored(final Matrix matrix) {
        final float[] dst = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(dst);
        // The product of the two mapped vectors' lengths normalizes the cross and dot products to
        // the sine and cosine of the angle between them.
        final double sqrt = Math.sqrt((dst[0] * dst[0]) + (dst[1] * dst[1])) * Math.sqrt((dst[2] * dst[2]) + (dst[3] * dst[3]));

        // The axis vectors (0,1) and (1,0) are mapped and the sign of their cross product is
        // tested. The identity gives -90° (not mirrored), while an x-flip turns (1,0) into (-1,0),
        // giving +90° (mirrored).
        return (float) Math.toDegrees(Math.atan2(((dst[0] * dst[3]) - (dst[1] * dst[2])) / sqrt, ((dst[1] * dst[3]) + (dst[0] * dst[2])) / sqrt)) > 0.0f;
    }

    public static Size getSize(final Rect r) {
        return new Size(r.width(), r.height());
    }

    public static Size rotateSize(final int v, final Size size) {
        // The precondition rejects non-quarter turns. After normalization, 90 and 270 swap the
        // dimensions, so -90 becomes 270 and swaps them too.
        Preconditions.checkArgument(v % 90 == 0, "Invalid rotation degrees: " + v);
        if(isValidRotation(normalizeDegrees(v))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static RectF toRectF(final Size size) {
        return new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
    }

    public static int normalizeDegrees(final int n) {
        // Adding 360 before the second modulo handles negative input: -90 % 360 is -90, plus 360
        // gives 270, and 270 % 360 is 270.
        return (n % 360 + 360) % 360;
    }

    static {
        UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);
    }
}
