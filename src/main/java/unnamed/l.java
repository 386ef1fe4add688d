/* Base of a context element: holds the key it is found under. */
package unnamed;

public abstract class l implements ar {
    public final br T;

    public l(br key) {
        T = key;
    }
}
