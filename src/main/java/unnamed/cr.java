/* A coroutine context: its elements looked up and removed by key. */
package unnamed;

public interface cr {
    ar get(br key);

    cr minusKey(br key);
}
