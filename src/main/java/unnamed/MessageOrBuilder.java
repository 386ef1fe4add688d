/* Marks a message, or its builder, as a source of its fields. */
package unnamed;

public interface MessageOrBuilder {}
