package unnamed;

public final class AppsetIdReference extends ReflectedMember {

    public AppsetIdReference(Object receiver) {
        // Reference to appsetId on MessageDsl. Reads and writes go through getName and setName.
        super(receiver, MessageDsl.class, "appsetId", "getAppsetId()Ljava/lang/String;", 0);
    }

    @Override
    public void set(Object obj) {
        ((MessageDsl) this.receiver).setName((String) obj);
    }

    @Override
    public Object get() {
        return ((MessageDsl) this.receiver).getName();
    }
}
