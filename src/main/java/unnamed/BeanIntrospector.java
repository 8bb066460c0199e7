/*
 * Declares a type getter plus setters for a property name and its PropertyDescriptor array.
 */
package unnamed;

import java.beans.PropertyDescriptor;

public interface BeanIntrospector {
   Class<?> getType();

   void setPropertyName(String name);

   void setProperties(PropertyDescriptor[] descriptors);
}
