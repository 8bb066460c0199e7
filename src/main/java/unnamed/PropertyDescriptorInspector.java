/*
 * Fills a BeanTarget with the JavaBeans property descriptors of its target class. inspect runs the
 * standard Introspector and turns a null descriptor array into an empty one. It then patches
 * indexed properties in place through resolveIndexedAccessors and stores the array on the target.
 * For each IndexedPropertyDescriptor lacking a plain getter or setter, a no-argument getter or a
 * single-List setter is looked up and attached. Building an instance registers its class with
 * ClassRegistry.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;

public class PropertyDescriptorInspector implements BillingCallback {
    public static final BillingCallback INSTANCE = new PropertyDescriptorInspector();
    public static final Class<?>[] NO_ARGS = new Class[0];
    public static final Class<?>[] LIST_ARGS = {List.class};

    public PropertyDescriptorInspector() {
        // INSTANCE is created when the class initializes, so registration happens at load time and
        // again for any further instance.
        ClassRegistry.register(getClass());
    }

    @Override
    public void inspect(BeanTarget tBaseAnnotatedTargetBuilder) {
        BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(tBaseAnnotatedTargetBuilder.getTargetClass());
        } catch (IntrospectionException exc) {
            // The failure is wrapped in an IllegalStateException naming the target class, so
            // callers see an unchecked exception.
            throw new IllegalStateException(new StringBuilder("Error when inspecting class ").append(tBaseAnnotatedTargetBuilder.getTargetClass()).toString(), exc);
        }
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        if (propertyDescriptors == null) {
            propertyDescriptors = new PropertyDescriptor[0];
        }
        // The same array is changed in place before it is handed over, so the target receives the
        // patched descriptors.
        resolveIndexedAccessors(tBaseAnnotatedTargetBuilder.getTargetClass(), propertyDescriptors);
        tBaseAnnotatedTargetBuilder.setDescriptors(propertyDescriptors);
    }

    // Gives indexed properties plain getters and List-taking setters where the class declares them.
    public final void resolveIndexedAccessors(Class<?> cls, PropertyDescriptor[] descriptors) {
        for (PropertyDescriptor pd : descriptors) {
            if (pd instanceof IndexedPropertyDescriptor) {
                IndexedPropertyDescriptor indexedPD = (IndexedPropertyDescriptor) pd;
                String name = indexedPD.getName();
                // Capitalizes only the first character, e.g. "items" becomes "Items", for building
                // get/set names.
                String upperCase = name.substring(0, 1).toUpperCase();
                StringBuilder capitalized = new StringBuilder().append(upperCase);
                String rest = indexedPD.getName().substring(1);
                String[] elements = {capitalized.append(rest).toString()};
                String methodName = "";
                // If an indexed getter exists, its name (e.g. getItems from getItems(int)) is
                // searched with no parameters to find the plain overload. Otherwise "get" plus the
                // capitalized name is used. The "is" prefix is never tried.
                if (indexedPD.getReadMethod() == null) {
                    if (indexedPD.getIndexedReadMethod() != null) {
                        Method indexedReadMethod = indexedPD.getIndexedReadMethod();
                        methodName = indexedReadMethod.getName();
                    } else {
                        methodName = new StringBuilder("get").append(elements[0]).toString();
                    }
                    // Only an exact no-argument match is taken. Finding none leaves the descriptor
                    // unchanged.
                    Method readMethod = MethodLookup.findMethodInSuperclass(cls, methodName, NO_ARGS);
                    if (readMethod != null) {
                        try {
                            indexedPD.setReadMethod(readMethod);
                        } catch (Exception e) {
                            throw null;
                        }
                    }
                }
                // A plain setter is looked up only when missing; methodName is reassigned here, so the
                // getter's name never leaks into this lookup.
                if (indexedPD.getWriteMethod() == null) {
                    if (indexedPD.getIndexedWriteMethod() != null) {
                        Method indexedWriteMethod = indexedPD.getIndexedWriteMethod();
                        methodName = indexedWriteMethod.getName();
                    } else {
                        methodName = new StringBuilder("set").append(elements[0]).toString();
                    }
                    // First an exact List parameter is tried. The fallback scans public methods,
                    // inherited ones included, for the same name with one parameter of type List
                    // or a subtype, e.g. setItems(ArrayList). The first hit in getMethods order
                    // wins, and that order is unspecified.
                    Method writeMethod = MethodLookup.findMethodInSuperclass(cls, methodName, LIST_ARGS);
                    if (writeMethod == null) {
                        for (Method m : cls.getMethods()) {
                            if (m.getName().equals(methodName)) {
                                Class<?>[] parameterTypes = m.getParameterTypes();
                                if (parameterTypes.length == 1 && List.class.isAssignableFrom(parameterTypes[0])) {
                                    writeMethod = m;
                                    break;
                                }
                            }
                        }
                    }
                    if (writeMethod != null) {
                        try {
                            indexedPD.setWriteMethod(writeMethod);
                        } catch (Exception e) {
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
