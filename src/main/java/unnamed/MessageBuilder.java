/* A message builder: a new instance (method 4) of the default's type, to fill. */
package unnamed;

public class MessageBuilder {
    public final LiteMessage defaultInstance;
    public final LiteMessage instance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessage) defaultInstance.dynamicMethod(4, null);
    }
}
