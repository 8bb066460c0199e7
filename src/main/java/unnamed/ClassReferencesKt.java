/*
 * Converts between Kotlin class references and Java Class objects. getJavaClass and
 * getJavaObjectType read the Class through a cast to TypedProvider, and the second swaps primitive
 * classes for their wrappers, while getKClass goes the other way through ReflectionHolder.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ClassReferencesKt {
   public static final <T> Class<T> getJavaClass(KClass<T> kClass) {
        // Calling getClass acts as a null check, so a null argument throws NullPointerException
        // here, while a KClass that is not a TypedProvider fails the cast below with
        // ClassCastException.
        kClass.getClass();
        Class javaClass = ((TypedProvider)kClass).getType();
        javaClass.getClass();
        return javaClass;
   }

   public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
        kClass.getClass();
        Class javaClass = ((TypedProvider)kClass).getType();
      // Reference types come back unchanged, so only the eight primitives and void reach the
      // switch.
      if (!javaClass.isPrimitive()) {
         return javaClass;
      } else {
         // Map each primitive type to its boxed wrapper class
         String typeName = javaClass.getName();
         // The switch on the name's hash picks a candidate case, and the equals test inside guards
         // against another name sharing that hash; for example "int" yields Integer.class.
         switch(typeName.hashCode()) {
         case -1325958191:
            if (typeName.equals("double")) {
               javaClass = (Class)Double.class;
            }
            break;
         case 104431:
            if (typeName.equals("int")) {
               javaClass = (Class)Integer.class;
            }
            break;
         case 3039496:
            if (typeName.equals("byte")) {
               javaClass = (Class)Byte.class;
            }
            break;
         case 3052374:
            if (typeName.equals("char")) {
               javaClass = (Class)Character.class;
            }
            break;
         case 3327612:
            if (typeName.equals("long")) {
               javaClass = (Class)Long.class;
            }
            break;
         case 3625364:
            if (typeName.equals("void")) {
               javaClass = (Class)Void.class;
            }
            break;
         case 64711720:
            if (typeName.equals("boolean")) {
               javaClass = (Class)Boolean.class;
            }
            break;
         case 97526364:
            if (typeName.equals("float")) {
               javaClass = (Class)Float.class;
            }
            break;
         case 109413500:
            if (typeName.equals("short")) {
               javaClass = (Class)Short.class;
            }
         }

         return javaClass;
      }
   }

   public static final <T> KClass<T> getKClass(Class<T> javaClass) {
        javaClass.getClass();
        return ReflectionHolder.kotlinClass(javaClass);
   }
}
