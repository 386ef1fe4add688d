/* Posts notifications through the system NotificationManager. */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Fetches the NotificationManager once at construction. Posting again with the same tag and id
 * replaces the earlier notification.
 */
public final class NotificationSender {
    public final NotificationManager manager;

    public NotificationSender(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void send(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }
}
