/*
 * Static shortcuts that fetch the accessor from ReflectionHelper on every call and pass it the
 * bean and property name unchanged. Its results and exceptions come straight back to the caller.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

public class PropertyAccess {
    public static boolean hasProperty(Object bean, String name) {
        return ReflectionHelper.getAccessor().hasProperty(bean, name);
    }

    public static Object invoke(Object bean, String name) throws NoSuchMethodException, InvocationTargetException {
        return ReflectionHelper.getAccessor().invoke(bean, name);
    }

    public static PropertyDescriptor getPropertyDescriptor(Object bean, String name) throws NoSuchMethodException, InvocationTargetException {
        return ReflectionHelper.getAccessor().getPropertyDescriptor(bean, name);
    }

    public static PropertyDescriptor[] getPropertyDescriptors(Object bean) {
        return ReflectionHelper.getAccessor().getPropertyDescriptors(bean);
    }
}
