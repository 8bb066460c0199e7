/*
 * Holds an array of bean property descriptors with a map from each writable property's name to its
 * setter method's name. The one-argument constructor derives that map from the array, and lookup
 * by name scans the array in order.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Bean property descriptors with a map from property name to setter name. */
public class BeanPropertyIndex {
    public final PropertyDescriptor[] properties;
    public final Map<String, String> setterNames;

    public BeanPropertyIndex(PropertyDescriptor[] properties) {
        this(properties, buildSetterMap(properties));
    }

    /**
     * Descriptors without a write method are left out of the map, and a later descriptor with the
     * same name replaces an earlier entry.
     */
    public static Map<String, String> buildSetterMap(PropertyDescriptor[] properties) {
        Map<String, String> map = new HashMap<>();
        for (PropertyDescriptor descriptor : properties) {
            Method setter = descriptor.getWriteMethod();
            if (setter != null) {
                map.put(descriptor.getName(), setter.getName());
            }
        }
        return map;
    }

    public BeanPropertyIndex(PropertyDescriptor[] properties, Map<String, String> setterNames) {
        this.properties = properties;
        this.setterNames = setterNames;
    }

    /**
     * Returns the first descriptor whose name equals the argument, or null when none matches; a
     * null name throws NullPointerException.
     */
    public PropertyDescriptor findProperty(String name) {
        for (PropertyDescriptor descriptor : getProperties()) {
            if (name.equals(descriptor.getName())) {
                return descriptor;
            }
        }
        return null;
    }

    public PropertyDescriptor[] getProperties() {
        return properties;
    }
}
