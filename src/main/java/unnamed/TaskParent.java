/* The parent of a task. */
package unnamed;

public interface TaskParent {}
