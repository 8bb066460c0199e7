package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

/**
 * Static facade: each call asks ReflectionHelper for the accessor again instead of caching it.
 */
public class PropertyAccess {
    public static boolean hasProperty(Object obj, String str) {
        return ReflectionHelper.getAccessor().hasProperty(obj, str);
    }

    public static Object invoke(Object obj, String str) throws NoSuchMethodException, InvocationTargetException {
        return ReflectionHelper.getAccessor().invoke(obj, str);
    }

    public static PropertyDescriptor getPropertyDescriptor(Object obj, String str) throws NoSuchMethodException, InvocationTargetException {
        return ReflectionHelper.getAccessor().getPropertyDescriptor(obj, str);
    }

    public static PropertyDescriptor[] getPropertyDescriptors(Object obj) {
        return ReflectionHelper.getAccessor().getPropertyDescriptors(obj);
    }
}
