/*
 * Stand-in for the Result that the Flutter engine hands to a handler: it keeps the reply.
 */
package unnamed;

public final class i70 implements it0 {
    /** null until replied, then "success", "error" or "notImplemented". */
    public volatile String outcome;
    public Object value;
    public String code;
    public String message;

    @Override
    public void a() {
        outcome = "notImplemented";
    }

    @Override
    public void b(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.value = details;
        outcome = "error";
    }

    @Override
    public void c(Object value) {
        this.value = value;
        outcome = "success";
    }
}
