/*
 * Coroutine dispatcher base registered as a context element under ContinuationInterceptor.Key. get
 * and minusKey accept both the plain interceptor key and a PolymorphicKey, so that a lookup by a
 * dispatcher key also finds subclasses. Subclasses supply dispatch. limitedParallelism validates
 * the count and wraps this dispatcher in a LimitedDispatcher.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class DispatcherBase extends AbstractCoroutineContextElement implements CoroutineContext.Element {

  /**
   * Polymorphic key whose safeCast accepts any DispatcherBase, so a context lookup with KEY finds
   * whichever dispatcher subclass is installed.
   */
  public static final PolymorphicKey KEY;

  public DispatcherBase() {
    super(ContinuationInterceptor.Key);
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    if (key instanceof PolymorphicKey) {
        PolymorphicKey abstractKey = (PolymorphicKey) key;
        CoroutineContext.Key<?> ownKey = getKey();
        // A polymorphic key matches only if it is this element's own key or its topmost key is;
        // any other key means "not present".
        if (ownKey != abstractKey && abstractKey.topmostKey != ownKey) {
            return null;
        }
        // safeCast returns null when this element is not the subtype the key asks for, which falls
        // through to the null result.
        CoroutineContext.Element element = abstractKey.safeCast.invoke(this);
        if (element != null) {
            return element;
        }
    } else if (ContinuationInterceptor.Key == key) {
        // A plain interceptor-key lookup always finds this element.
        return this;
    }
    return null;
  }

  public abstract void dispatch(CoroutineContext context, Runnable block);

  public void dispatchInternal(CoroutineContext context, Runnable block) {
    SafeDispatch.dispatch(this, context, block);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    if (key instanceof PolymorphicKey) {
        PolymorphicKey abstractKey = (PolymorphicKey) key;
        CoroutineContext.Key<?> ownKey = getKey();
        if (ownKey != abstractKey && abstractKey.topmostKey != ownKey) {
            return this;
        }
        // Same reasoning as get: if safeCast rejects this element, the key names another subtype
        // and nothing is removed.
        if (abstractKey.safeCast.invoke(this) == null) {
            return this;
        }
    }
    else if (ContinuationInterceptor.Key != key) {
        return this;
    }
    // This is a single-element context, so removing its key leaves the empty context.
    return EmptyCoroutineContext.INSTANCE;
  }

  public boolean isDispatchNeeded(CoroutineContext context) {
    // Only UnconfinedDispatcher skips dispatch; every other subclass reports that a dispatch is
    // needed.
    return !(this instanceof UnconfinedDispatcher);
  }

  public DispatcherBase limitedParallelism(final int parallelism) {
    ParallelismCheck.check(parallelism);
    return new LimitedDispatcher(this, parallelism);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '@' + HexAddress.of(this);
  }

  static {
    KEY = new PolymorphicKey(ContinuationInterceptor.Key,
        element -> element instanceof DispatcherBase ? element : null);
  }
}
