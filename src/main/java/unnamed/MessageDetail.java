/* The type of a message's detail field. */
package unnamed;

public interface MessageDetail {}
