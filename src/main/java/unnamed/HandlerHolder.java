/* Holds a lazily created Handler and the lock that guards its creation. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;

public final class HandlerHolder {
    public final Object lock = new Object();
    public volatile Handler handler;

    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
