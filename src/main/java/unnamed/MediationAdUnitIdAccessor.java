/*
 * Property accessor bound to a ProtoBuilderWrapper that reads and writes its mediationAdUnitId.
 * The receiver must be that wrapper type, or the casts throw ClassCastException.
 */
package unnamed;

public final class MediationAdUnitIdAccessor extends ReflectedMember {
    public MediationAdUnitIdAccessor(Object receiver) {
        super(receiver, ProtoBuilderWrapper.class, "mediationAdUnitId", "getMediationAdUnitId()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((ProtoBuilderWrapper) this.receiver).getMediationAdUnitId();
    }

    @Override
    public void set(Object value) {
        ((ProtoBuilderWrapper) this.receiver).setMediationAdUnitId((String) value);
    }
}
