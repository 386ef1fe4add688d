package unnamed;

public abstract class DispatcherBase extends l implements ar {

  public static final er UNCONFINED_KEY;

  public DispatcherBase() {
    super(my2.X);
  }

  @Override
  public final ar get(br key) {
    if (key instanceof er) {
        er abstractKey = (er) key;
        br ownKey = T;
        if (ownKey != abstractKey && abstractKey.U != ownKey) {
            return null;
        }
        ar element = (ar) abstractKey.T.h(this);
        if (element != null) {
            return element;
        }
    } else if (my2.X == key) {
        return this;
    }
    return null;
  }

  public abstract void dispatch(cr context, Runnable block);

  public void dispatchInternal(cr cr, Runnable block) {
    xw.b(this, cr, block);
  }

  @Override
  public final cr minusKey(br key) {
    if (key instanceof er) {
        er abstractKey = (er) key;
        br ownKey = T;
        if (ownKey != abstractKey && abstractKey.U != ownKey) {
            return this;
        }
        if ((ar) abstractKey.T.h(this) == null) {
            return this;
        }
    }
    else if (my2.X != key) {
        return this;
    }
    return hz.T;
  }

  public boolean isDispatchNeeded(cr context) {
    return !(this instanceof wt1);
  }

  public DispatcherBase limitedParallelism(final int parallelism) {
    ss2.a(parallelism);
    return new bp0(this, parallelism);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '@' + gu.a(this);
  }

  static {
    UNCONFINED_KEY = new er(my2.X, new dr(0));
  }
}
