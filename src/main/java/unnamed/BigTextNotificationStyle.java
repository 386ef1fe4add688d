/* Expanded notification text; NotificationBuilder turns it into a Notification.BigTextStyle. */
package unnamed;

public final class BigTextNotificationStyle {
    public CharSequence bigText;

    // The int argument is only part of the caller's signature and carries nothing.
    public BigTextNotificationStyle(int unused) {}
}
