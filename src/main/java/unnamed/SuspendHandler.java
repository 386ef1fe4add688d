/*
 * Callback that takes a value and a Kotlin Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(Object obj, Continuation continuation);
}
