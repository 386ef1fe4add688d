/*
 * Stand-in for Flutter's MethodChannel.Result: c success, b error, a not implemented.
 */
package unnamed;

public interface it0 {
    void a();

    void b(String code, String message, Object details);

    void c(Object value);
}
