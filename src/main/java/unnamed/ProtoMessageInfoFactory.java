/*
 * Singleton factory that yields a MessageSource for classes assignable to
 * com.google.protobuf.public_ and reports any other class as unsupported.
 */
package unnamed;

public class ProtoMessageInfoFactory implements ResolverFactory {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    public static ProtoMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageSource create(Class<?> cls) {
        if (com.google.protobuf.public_.class.isAssignableFrom(cls)) {
            try {
                // A failure in this lookup is reported with the class name, and the original
                // exception is passed along as the cause.
                return (MessageSource) com.google.protobuf.public_.synchronized__2(cls.asSubclass(com.google.protobuf.public_.class)).private__2();
            } catch (Exception e) {
                CauseErrors.raise("Unable to get message info for " + cls.getName(), e);
                return null;
            }
        } else {
            MessageErrors.raise("Unsupported message type: " + cls.getName());
            return null;
        }
    }
}
