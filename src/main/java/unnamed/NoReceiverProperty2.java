package unnamed;

public class NoReceiverProperty2 extends PropertyReferenceBase {
    public NoReceiverProperty2(Class cls, String str, String str2, int v) {
        super(CallableReferences.NO_RECEIVER, cls, str, str2, v);
    }

    @Override
    public Object get(Object obj) {
        requireReflection();
        throw null;
    }
}
