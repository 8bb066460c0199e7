/*
 * Mutable property reference whose reflected form comes from ReflectionBridge.propertyRef.
 * getDelegate is forwarded to that reflected object, and invoking the reference reads the property
 * value for the given receiver.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ReflectivePropertyAccessor extends ReflectivePropertyReference implements KMutablePropertyRef {
   public ReflectivePropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KProperty computeReflected() {
      return ReflectionBridge.propertyRef(this);
   }

   @Override
   public Object getDelegate(Object receiver) {
      return ((KMutablePropertyRef)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public TypedProperty.PropertyGetter getGetter() {
      ((KMutablePropertyRef)this.getReflected()).getGetter();
      return null;
   }

   @Override
   public Object invoke(Object receiver) {
      return this.get(receiver);
   }

}
