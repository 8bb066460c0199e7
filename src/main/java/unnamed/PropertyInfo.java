/*
 * Holds a bean's property descriptors together with a map from property name to write-method name.
 * The one-argument constructor derives that map, so properties without a write method are absent
 * from it. Lookup by name scans the array in order and returns the first match or null.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Information about bean properties
 * Stores PropertyDescriptor array and write method names
 */
public class PropertyInfo {
    public final PropertyDescriptor[] descriptors;
    public final Map<String, String> writeMethodNames;

    public PropertyInfo(PropertyDescriptor[] descriptors) {
        this(descriptors, buildWriteMethodMap(descriptors));
    }

    public PropertyInfo(PropertyDescriptor[] descriptors, Map<String, String> writeMethodNames) {
        this.descriptors = descriptors;
        this.writeMethodNames = writeMethodNames;
    }

    /**
     * A later descriptor with the same name overwrites the earlier map entry.
     */
    public static Map<String, String> buildWriteMethodMap(PropertyDescriptor[] descriptors) {
        Map<String, String> map = new HashMap<>();
        for (PropertyDescriptor descriptor : descriptors) {
            Method writeMethod = descriptor.getWriteMethod();
            if (writeMethod != null) {
                map.put(descriptor.getName(), writeMethod.getName());
            }
        }
        return map;
    }


    /**
     * Calls equals on propertyName, so a null name throws NullPointerException.
     */
    public PropertyDescriptor getDescriptors(String propertyName) {
        PropertyDescriptor[] list = getDescriptors();
        // 遍历并匹配 (Linear Search)
        for (PropertyDescriptor pd : list) {
            if (propertyName.equals(pd.getName())) {
                return pd;
            }
        }
        // 没找到，返回 null
        return null;
    }

    public PropertyDescriptor[] getDescriptors() { return descriptors; }
}
