/* A task with its parent and its body, and a flag d() that each kind of task gives. */
package unnamed;

public abstract class TaskBase {
    public final TaskParent parent;
    public final TaskBody body;

    public TaskBase(TaskParent parent, TaskBody body) {
        this.parent = parent;
        this.body = body;
    }

    public abstract boolean d();
}
