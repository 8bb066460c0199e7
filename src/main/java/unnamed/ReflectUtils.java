/*
 * Reflection helpers that build short, readable class names and do lookups that return null
 * instead of throwing. describeObject names an object's class, or the class itself when given a
 * Class, through getDisplayName. getDisplayName prefers getNestedClassName's two-segment form and
 * falls back to the simple name.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ReflectUtils {
    public static final String getSimpleClassName(Class<?> cls) {
        cls.getClass();
        return cls.getSimpleName();
    }

    public static final String getNestedClassName(Class<?> cls) {
        List parts;
        String canonicalName;
        // Only member classes that have a canonical name are handled; top-level, local and
        // anonymous classes give null.
        if (!cls.isMemberClass() || (canonicalName = cls.getCanonicalName()) == null) {
            parts = null;
        } else {
            parts = StringsKt.split(canonicalName, new String[]{"."}, false, 0);
        }
        if (parts != null && parts.contains("Companion")) {
            // remove needs a mutable list, so any list other than these two types is copied first;
            // only the first "Companion" is removed.
            if (!(parts instanceof ArrayList) && !(parts instanceof LinkedList)) {
                parts = CollectionsKt.toMutableList(parts);
            }
            parts.remove("Companion");
        }
        int size = parts != null ? parts.size() : 0;
        if (parts == null) {
            return null;
        }
        if (size >= 2) {
            // The last two segments are joined with "." and limit -1 means no truncation. For
            // example, "a.b.Outer.Inner" gives "Outer.Inner", and "a.Outer.Companion" gives
            // "a.Outer" once "Companion" is dropped.
            return CollectionsKt.joinToString(parts.subList(size - 2, size), ".", "", "", -1, "...", null);
        }
        return null;
    }

    /**
     * Looks only at fields declared on cls itself, not inherited ones, and makes the field
     * accessible; any Throwable, including a missing field, gives null.
     */
    public static final Field findDeclaredField(Class<?> cls, String name) {
        cls.getClass();
        name.getClass();
        try {
            Field declaredField = cls.getDeclaredField(name);
            declaredField.setAccessible(true);
            return declaredField;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Needs a no-argument constructor; any Throwable, including one thrown by the constructor
     * itself, gives null.
     */
    public static final <T> T newInstanceOrNull(Class<T> cls) {
        cls.getClass();
        try {
            T instance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            return instance == null ? cls.newInstance() : instance;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static final String getDisplayName(Class<?> cls) {
        cls.getClass();
        String nestedClassName = getNestedClassName(cls);
        return nestedClassName == null ? getSimpleClassName(cls) : nestedClassName;
    }

    public static final String describeObject(Object obj) {
        if (obj == null) {
            return "null";
        }
        // A Class argument is described as itself rather than as java.lang.Class.
        return getDisplayName(obj instanceof Class ? (Class<?>) obj : obj.getClass());
    }
}
