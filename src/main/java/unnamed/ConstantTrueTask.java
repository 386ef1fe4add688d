package unnamed;

public final class ConstantTrueTask extends hq0 {
  @Override
  public final boolean d() {
    return true;
  }

  public ConstantTrueTask(iq0 parent, ly0 body) {
    super(parent, body);
  }
}
