/* The key under which a context holds its interceptor (the dispatcher). */
package unnamed;

public final class my2 implements br {
    public static final my2 X = new my2();
}
