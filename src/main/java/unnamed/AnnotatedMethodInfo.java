/*
 * Holds a receiver object, one of its methods, an optional target class and the annotation found
 * on that method, and turns them into a readable label.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class AnnotatedMethodInfo {
   public final Object receiver;
   public final Method method;
   public final Class targetClass;
   public final Annotation annotation;

   public AnnotatedMethodInfo(Object receiver, Method method, Class targetClass, Annotation annotation) {
      this.receiver = receiver;
      this.method = method;
      this.targetClass = targetClass;
      this.annotation = annotation;
   }

   /**
    * The label is the receiver's class, "::" and the method name, plus " ( canonical name )" when
    * a target class is set, e.g. "class Foo::onEvent ( java.lang.String )"; a null receiver throws
    * NullPointerException.
    */
   @Override
   public String toString() {
      Class targetClass = this.targetClass;
      Object receiver = this.receiver;
      if (targetClass != null) {
         return String.valueOf(receiver.getClass()) + "::" + this.method.getName() + " ( " + this.targetClass.getCanonicalName()
               + " )";
      }
      return String.valueOf(receiver.getClass()) + "::" + this.method.getName();
   }
}
