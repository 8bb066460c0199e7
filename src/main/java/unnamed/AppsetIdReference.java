/*
 * Binds the appsetId property of a MessageDsl to its name field, writing through setName and
 * reading through getName.
 */
package unnamed;

public final class AppsetIdReference extends ReflectedMember {

    public AppsetIdReference(Object receiver) {
        super(receiver, MessageDsl.class, "appsetId", "getAppsetId()Ljava/lang/String;", 0);
    }

    @Override
    public void set(Object value) {
        ((MessageDsl) this.receiver).setName((String) value);
    }

    @Override
    public Object get() {
        return ((MessageDsl) this.receiver).getName();
    }
}
