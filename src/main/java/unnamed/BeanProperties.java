/*
 * Static facade that forwards every property check, read and descriptor lookup on an arbitrary
 * object to the shared BeanPropertyAccessor instance and returns its result unchanged.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

public class BeanProperties
{
    public static boolean hasProperty(Object obj, String propertyName)
    {
        return BeanPropertyAccessor.getInstance().hasProperty(obj, propertyName);
    }

    /**
     * Checked reflection exceptions raised by the accessor propagate straight to the caller.
     */
    public static Object getProperty(Object obj, String propertyName)
            throws NoSuchMethodException,
            InvocationTargetException
    {
        return BeanPropertyAccessor.getInstance().getProperty(obj, propertyName);
    }

    public static PropertyDescriptor getPropertyDescriptor(Object obj,
                                                           String name)
            throws NoSuchMethodException, InvocationTargetException
    {
        return BeanPropertyAccessor.getInstance().getPropertyDescriptor(obj, name);
    }

    public static PropertyDescriptor[] getPropertyDescriptors(Object bean)
    {
        return BeanPropertyAccessor.getInstance().getPropertyDescriptors(bean);
    }
}
