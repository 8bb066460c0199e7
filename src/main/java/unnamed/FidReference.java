/*
 * Binds the fid property of a MessageDsl to its url field, writing through setUrl and reading
 * through getUrl.
 */
package unnamed;

public final class FidReference extends ReflectedMember {

    public FidReference(Object receiver) {
        super(receiver, MessageDsl.class, "fid", "getFid()Ljava/lang/String;", 0);
    }

    @Override
    public void set(Object url) {
        ((MessageDsl) this.receiver).setUrl((String) url);
    }

    @Override
    public Object get() {
        return ((MessageDsl) this.receiver).getUrl();
    }
}
