/*
 * Task variant whose d() always returns true, with everything else inherited from TaskBase.
 */
package unnamed;

public final class ConstantTrueTask extends TaskBase {
  @Override
  public final boolean d() {
    return true;
  }

  public ConstantTrueTask(TaskParent parent, TaskBody body) {
    super(parent, body);
  }
}
