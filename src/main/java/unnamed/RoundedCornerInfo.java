/* Plain copy of a display's RoundedCorner. */
package unnamed;

import android.graphics.Point;

/**
 * Final fields for one corner's position, radius and center, set in the constructor; the Point is
 * kept as passed, not copied.
 */
public final class RoundedCornerInfo {
    public final int position, radius;
    public final Point center;

    public RoundedCornerInfo(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}
