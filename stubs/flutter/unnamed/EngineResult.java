/*
 * Stand-in for the Result that the Flutter engine hands to a handler: it keeps the reply.
 */
package unnamed;

public final class EngineResult implements MethodResult {
    /** null until replied, then "success", "error" or "notImplemented". */
    public volatile String outcome;
    public Object value;
    public String code;
    public String message;

    @Override
    public void notImplemented() {
        outcome = "notImplemented";
    }

    @Override
    public void error(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.value = details;
        outcome = "error";
    }

    @Override
    public void success(Object value) {
        this.value = value;
        outcome = "success";
    }
}
