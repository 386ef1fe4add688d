/*
 * Reports OTA install outcomes to the Dart side over its channel. MainActivity sets the instance.
 */
package unnamed;

public final class OtaUpdateReporter {
    public static OtaUpdateReporter instance;
    public final MethodInvoker channel;

    public OtaUpdateReporter(MethodInvoker channel) {
        this.channel = channel;
    }

    public void sendStatus(boolean done, OtaStatus status, String message, Object details, Object error) {
        channel.invokeMethod("stato", MapFactory.fromPairs(
            new KeyValuePair("stato", status.name()),
            new KeyValuePair("messaggio", message),
            new KeyValuePair("finale", done)), null);
    }
}
