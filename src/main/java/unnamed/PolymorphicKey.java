/*
 * A key for elements that also stand under a base key; safeCast gives the element as this key's
 * type, or null when it is not one.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class PolymorphicKey implements CoroutineContext.Key<CoroutineContext.Element> {
    public final Function1<CoroutineContext.Element, CoroutineContext.Element> safeCast;
    public final CoroutineContext.Key<?> topmostKey;

    public PolymorphicKey(CoroutineContext.Key<?> baseKey,
            Function1<CoroutineContext.Element, CoroutineContext.Element> safeCast) {
        this.safeCast = safeCast;
        topmostKey = baseKey instanceof PolymorphicKey ? ((PolymorphicKey) baseKey).topmostKey : baseKey;
    }
}
