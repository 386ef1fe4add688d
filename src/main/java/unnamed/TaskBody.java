/* The body of a task. */
package unnamed;

public interface TaskBody {}
