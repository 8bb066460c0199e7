/*
 * Reflection helpers that return null on failure instead of throwing: a field lookup made
 * accessible, creation through the no-argument constructor, and a readable class name.
 * displayNameOf uses the value itself if it is a Class, otherwise its runtime class; displayName
 * prefers the "Outer.Inner" form from nestedClassName and falls back to the simple name.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ClassNames {
   public static final Field findField(Class<?> clazz, String fieldName) {
      Field field;
      try {
         // getDeclaredField sees only fields declared on this class, not inherited ones; a missing
         // field or a refused setAccessible gives null.
         field = clazz.getDeclaredField(fieldName);
         field.setAccessible(true);
      } catch (Throwable e) {
         return null;
      }

      return field;
   }

   /**
    * Creates an instance through the declared no-argument constructor, or returns null on failure.
    */
   public static final <T> T createInstance(Class<T> clazz) {
      try {
         T instance = clazz.getDeclaredConstructor().newInstance();
         if (instance == null) {
            return clazz.newInstance();
         }
         return instance;
      } catch (Throwable e) {
         return null;
      }
   }

   public static final String simpleNameOf(Class<?> clazz) {
      return clazz.getSimpleName();
   }

   /**
    * Returns "Outer.Inner" for member classes, skipping Kotlin "Companion" parts.
    */
   public static final String nestedClassName(Class<?> clazz) {
      List parts;
      if(clazz.isMemberClass()) {
         String canonicalName = clazz.getCanonicalName();
         if(canonicalName != null) {
            // For "a.b.Outer.Companion.Inner" this gives [a, b, Outer, Companion, Inner].
            parts = StringsKt.split(canonicalName, new String[]{"."}, false, 0);
         } else {
            parts = null;
         }

         if(parts != null) {
            if(parts.contains("Companion")) {
               // The list from split may not be mutable, so it is copied before removal;
               // remove(Object) drops only the first "Companion".
               if(!(parts instanceof ArrayList) && !(parts instanceof LinkedList)) {
                  parts = CollectionsKt.toMutableList((Collection) parts);
               }

               parts.remove("Companion");
            }

            int size = parts.size();
            if(size >= 2) {
               // Joins the last two parts, so the example above becomes "Outer.Inner"; a limit of
               // -1 means no truncation.
               return CollectionsKt.joinToString(parts.subList(size - 2, size), ".", "", "", -1, "...", null);
            }
         }
      }

      return null;
   }

   public static final String displayName(Class<?> clazz) {
      String name = nestedClassName(clazz);
      if(name == null) {
         name = simpleNameOf(clazz);
      }

      return name;
   }

   public static final String displayNameOf(Object value) {
      String name;
      if(value == null) {
         name = "null";
      } else {
         Class<?> clazz;
         if(value instanceof Class) {
            clazz = (Class<?>)value;
         } else {
            clazz = value.getClass();
         }

         name = displayName(clazz);
      }

      return name;
   }
}
