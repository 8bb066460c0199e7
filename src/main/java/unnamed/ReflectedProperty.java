/*
 * Base for a reflected Kotlin property: calling it as a function returns get(), and
 * computeReflected passes it to ReflectionHolder.kotlinMutableProperty.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ReflectedProperty extends KProperty implements GettableProperty {
   public ReflectedProperty(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public Result3 computeReflected() {
      return ReflectionHolder.kotlinMutableProperty(this);
   }

   @Override
   public Object invoke() {
      return this.get();
   }
}
