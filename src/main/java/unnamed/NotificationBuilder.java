/* Collects a notification's fields, including those set directly on `notification`, and builds it
 * with the framework's Notification.Builder. */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Gathers notification settings in fields and setters, and build copies them onto a framework
 * Notification.Builder. The inner notification supplies icon, defaults, vibrate and flags, and
 * build reads them only when called, so set them first.
 */
public final class NotificationBuilder {
    /**
     * Text limit in characters, 5120.
     */
    private static final int MAX_TEXT = 5 * 1024;
    public final Notification notification = new Notification();
    public int color, priority, visibility;
    public CharSequence contentTitle, contentText;
    public String category;
    public PendingIntent contentIntent;
    private final Context context;
    private final String channelId;
    private BigTextNotificationStyle style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Null passes through unchanged; a 6000-character text is cut to its first 5120, while one of
     * 5120 or fewer is kept whole.
     */
    public static CharSequence cleanText(CharSequence text) {
        return text != null && text.length() > MAX_TEXT ? text.subSequence(0, MAX_TEXT) : text;
    }

    public void setStyle(BigTextNotificationStyle style) {
        this.style = style;
    }

    public void setFlag(int mask, boolean on) {
        // Example: flags 0b0110 with mask 0b0010 becomes 0b0110 when on and 0b0100 when off.
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public Notification build() {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26
            ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        b.setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
            .setDefaults(notification.defaults).setVibrate(notification.vibrate).setPriority(priority)
            .setCategory(category).setVisibility(visibility).setColor(color)
            .setContentIntent(contentIntent).setLargeIcon(largeIcon);
        if (style != null) b.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        Notification n = b.build();
        // The built notification's own flags are kept and the requested ones are OR-ed on top, so
        // setFlag can add flags but cannot clear them.
        n.flags |= notification.flags;
        return n;
    }
}
