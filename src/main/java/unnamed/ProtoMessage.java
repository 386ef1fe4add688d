package unnamed;

public final class ProtoMessage extends lf2 implements pi2 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField;
    private ur2 detail_;
    private String message_ = "";

    static {
        lf2.h(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final lf2 lf2) {
        Object o;
        switch (n - 1) {
            case 0: {
                o = Byte.valueOf((byte) 1);
                return o;
            }
            case 2: {
                o = new oj2(ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                return o;
            }
            case 3:
                o = new ProtoMessage();
                return o;
            case 4:
                o = new cr2(ProtoMessage.DEFAULT_INSTANCE);
                return o;
            case 5:
                o = ProtoMessage.DEFAULT_INSTANCE;
                return o;
            default:
                return null;
        }
    }
}
