/*
 * Singleton encoder that rejects every value: encode always throws the exception built by
 * EncoderSupport.noEncoderFor. The static block creates field descriptors for protobuf tags 1
 * through 4 with default integer encoding when the class loads.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder {
  public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

  static {
    FieldDescriptor.of(EncoderSupport.singletonProperty(ProtobufProperty.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
    FieldDescriptor.of(EncoderSupport.singletonProperty(ProtobufProperty.class, new ProtobufTag(2, IntEncoding.DEFAULT)));
    FieldDescriptor.of(EncoderSupport.singletonProperty(ProtobufProperty.class, new ProtobufTag(3, IntEncoding.DEFAULT)));
    FieldDescriptor.of(EncoderSupport.singletonProperty(ProtobufProperty.class, new ProtobufTag(4, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    // Always throws, whatever value and context are passed.
    throw EncoderSupport.noEncoderFor(value);
  }
}
