/*
 * Window insets listener; mode 10 pads the view by the system bars' insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Only a mode of 10 changes anything. Any other value leaves the view's padding as it is.
 */
public final class SwitchListener implements View.OnApplyWindowInsetsListener {
    public final int mode;

    public SwitchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (mode) {
            case 10:
                // Each side takes its own inset. Insets of 1, 2, 3, 4 (left, top, right, bottom)
                // become paddings of 1, 2, 3, 4.
                view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                // Both branches hand back the insets unchanged.
                return insets;
            default:
                return insets;
        }
    }
}
