/* Guards calls to the notification channel API, which exists from API 26. */
package unnamed;

import android.os.Build;

public final class ChannelApi {
    public static void check() {
        if (Build.VERSION.SDK_INT < 26) throw new UnsupportedOperationException("Requires API 26");
    }
}
