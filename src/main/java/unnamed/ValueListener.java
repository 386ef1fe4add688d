/* Receives an int value. */
package unnamed;

public interface ValueListener {
    void onValue(int value);
}
