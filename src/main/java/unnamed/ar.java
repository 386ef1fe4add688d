/* An element of a coroutine context; an element is itself a context. */
package unnamed;

public interface ar extends cr {}
