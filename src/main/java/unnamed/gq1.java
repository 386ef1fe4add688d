/* A cancellation cause: the task that was cancelled. */
package unnamed;

public class gq1 implements cl0 {}
