/*
 * Sets a window insets listener on a view.
 */
package unnamed;

import android.view.View;

public final class ViewInsets {
    public static void setOnApplyInsetsListener(View view, SwitchListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
