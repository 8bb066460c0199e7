/*
 * Collects PropertyDescriptors for one bean class in a map keyed by descriptor name, so a later
 * descriptor with the same name replaces the earlier one. addDescriptors routes each array element
 * through addDescriptor, and null descriptors or a null array go to ArgumentChecks.fail.
 * getDescriptors copies the map's values in hash order.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * HashMap-backed implementation of {@link BeanTarget}, keyed by property
 * name, exposing add/remove/snapshot.
 */
public class PropertyDescriptorRegistry implements BeanTarget {
    /**
     * Passed to toArray as the type template: a non-empty map gets a new array of its size, while
     * an empty map returns this shared instance.
     */
    public static final PropertyDescriptor[] EMPTY_DESCRIPTORS = new PropertyDescriptor[0];

    public final Class<?> beanType;

    public final Map<String, PropertyDescriptor> descriptorsByName;

    public PropertyDescriptorRegistry(Class<?> beanType) {
        this.beanType = beanType;
        this.descriptorsByName = new HashMap<>();
    }

    public void addDescriptor(PropertyDescriptor descriptor) {
        if (descriptor != null) {
            this.descriptorsByName.put(descriptor.getName(), descriptor);
            return;
        }
        // Only a null descriptor gets here; nothing is added to the map for it.
        ArgumentChecks.fail("Property descriptor must not be null!");
    }

    public PropertyDescriptor[] getDescriptors() {
        return this.descriptorsByName.values().toArray(EMPTY_DESCRIPTORS);
    }

    @Override
    public Class<?> getBeanType() {
        return this.beanType;
    }

    @Override
    public void removeDescriptor(String name) {
        this.descriptorsByName.remove(name);
    }

    @Override
    public void addDescriptors(PropertyDescriptor[] descriptors) {
        if (descriptors != null) {
            // Elements are stored in array order, so earlier ones are already in the map when a
            // null element reaches ArgumentChecks.fail.
            for (PropertyDescriptor descriptor : descriptors) {
                addDescriptor(descriptor);
            }
            return;
        }
        ArgumentChecks.fail("Array with descriptors must not be null!");
    }
}
