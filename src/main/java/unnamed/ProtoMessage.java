/*
 * Protobuf-lite style message whose shared default instance is registered with LiteMessage when
 * the class loads. dynamicMethod answers numbered runtime requests with this class's info, new
 * instances, a builder or the default instance.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage implements MessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField;
    private MessageDetail detail_;
    private String message_ = "";

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int method, final LiteMessage arg) {
        // The request number is shifted down by one. For example, 4 lands on case 3 and returns a
        // new message, 5 returns a builder, 6 returns the default instance, and 2 or any unlisted
        // number returns null.
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                return new MessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
