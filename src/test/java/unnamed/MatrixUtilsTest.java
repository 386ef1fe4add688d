/*
 * Exercises the matrix helpers: a transform between rectangles with rotation and mirroring, and
 * reading rotation and mirroring back from a matrix. It also covers size swapping for validated
 * right-angle rotations, Rect and Size conversions, and an aspect-ratio match that tolerates a
 * small pixel difference.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.MatrixUtils.*;

import android.graphics.*;
import android.util.Size;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixUtilsTest {
    @Test
    public void transformRotationsSizes() {
        Matrix m = buildTransform(new RectF(0, 0, 100, 50), new RectF(0, 0, 50, 100), 90, false);
        float[] p = {0, 0, 100, 50};
        m.mapPoints(p);
        // Worked numbers: rotating the 100x50 source by 90 degrees into the 50x100 target sends
        // corner (0,0) to (50,0) and corner (100,50) to (0,100).
        assertArrayEquals(new float[] {50, 0, 0, 100}, p, 1e-3f);
        assertEquals(90, getRotationDegrees(m));
        assertFalse(isMirrored(m));
        RectF q = new RectF(0, 0, 4, 4);
        m = buildTransform(q, q, 270, true);
        assertEquals(270, getRotationDegrees(m));
        assertTrue(isMirrored(m));
        // Angles that are not right angles are rejected with an IllegalArgumentException whose
        // message names the degrees.
        assertEquals("Invalid rotation degrees: 45",
                assertThrows(IllegalArgumentException.class, () -> isValidRotation(45)).getMessage());
        assertEquals("Invalid rotation degrees: 30",
                assertThrows(IllegalArgumentException.class, () -> rotateSize(30, new Size(4, 3))).getMessage());
        // -90 is accepted as a quarter turn and swaps 4x3 to 3x4. 540, a turn and a half, leaves
        // 4x3 unchanged.
        assertEquals(new Size(3, 4), rotateSize(-90, new Size(4, 3)));
        assertEquals(new Size(4, 3), rotateSize(540, new Size(4, 3)));
        assertEquals(new Size(100, 50), getSize(new Rect(10, 20, 110, 70)));
        assertEquals(q, toRectF(new Size(4, 4)));
        // 1921x1080 still matches 1280x720 despite the extra pixel, while 640x480 does not.
        assertTrue(isAspectRatioMatch(new Size(1921, 1080), new Size(1280, 720)));
        assertFalse(isAspectRatioMatch(new Size(640, 480), new Size(1280, 720)));
    }
}
