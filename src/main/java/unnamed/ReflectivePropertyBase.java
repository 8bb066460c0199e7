/*
 * Base for mutable property references whose reflected form comes from
 * ReflectionHolder.kotlinMutableProperty0; calling it with a receiver returns get(receiver).
 */
package unnamed;

public abstract class ReflectivePropertyBase extends PropertyRefBase implements MutableLens {
    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Result3 computeReflected() {
        return ReflectionHolder.kotlinMutableProperty0(this);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public MutableLens.Editor edit() {
        ((MutableLens) getReflected()).edit();
        return null;
    }
}
