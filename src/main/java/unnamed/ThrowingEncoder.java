package unnamed;

public final class ThrowingEncoder implements dy0 {
  public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

  static {
    t72.j(yq.t(r72.class, new x62(1, o72.DEFAULT)));
    t72.j(yq.t(r72.class, new x62(2, o72.DEFAULT)));
    t72.j(yq.t(r72.class, new x62(3, o72.DEFAULT)));
    t72.j(yq.t(r72.class, new x62(4, o72.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object o) {
    throw yq.i(value);
  }
}
