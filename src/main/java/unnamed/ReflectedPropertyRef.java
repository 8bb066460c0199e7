/*
 * Base for property references. It resolves its reflected form through
 * ReflectionBridge.classProperty, then casts that form to PropertySetter2 to answer delegate,
 * getter and setter requests. invoke reads the property through get.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ReflectedPropertyRef extends PropertyReferenceBase implements PropertySetter2 {
    @Override
    public ReflectiveFunction computeReflected() {
        return ReflectionBridge.classProperty(this);
    }

    public ReflectedPropertyRef() {
    }

    /**
     * Bound form: the receiver is handed to the superclass.
     */
    public ReflectedPropertyRef(Object receiver) {
        super(receiver);
    }

    public ReflectedPropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object getDelegate() {
        return ((PropertySetter2) getReflected()).getDelegate();
    }

    @Override
    public PropertyValue.Getter getGetter() {
        ((PropertySetter2) getReflected()).getGetter();
        return null;
    }

    @Override
    public PropertySetter2.ValueCallback getSetter() {
        ((PropertySetter2) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    public KProperty.PropertyDescriptorFactory getPropertyGetter() {
        getGetter();
        return null;
    }

    public UnitCallback getPropertySetter() {
        getSetter();
        return null;
    }
}
