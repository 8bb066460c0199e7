/*
 * Fills in the property list of a BeanIntrospector from JavaBeans introspection, then patches
 * indexed properties that lack a whole-value accessor. onResult asks Introspector for the BeanInfo
 * of the introspector's type and passes the descriptor array to addMissingAccessors, which edits
 * the descriptors in place. Only after that does it store the array back through setProperties.
 * The class keeps no per-call state, so the shared INSTANCE can serve every type.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;

public class ListPropertyIntrospector implements ResultCallback2 {
    public static final ResultCallback2 INSTANCE = new ListPropertyIntrospector();
    /**
     * Parameter-type signatures for the lookups below: NO_ARGS for a no-argument getter,
     * LIST_PARAM_TYPES for a setter declared with exactly List.
     */
    public static final Class<?>[] NO_ARGS;
    public static final Class<?>[] LIST_PARAM_TYPES;

    static {
        NO_ARGS = new Class[0];
        LIST_PARAM_TYPES = new Class[]{List.class};
    }

    public ListPropertyIntrospector() {
        Log2.trace(getClass());
    }

    @Override
    public void onResult(BeanIntrospector introspector) {
        BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(introspector.getType());
        } catch (IntrospectionException e) {
            throw new IllegalStateException(new StringBuilder("Error when inspecting class ").append(introspector.getType()).toString(), e);
        }
        PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
        // Substituting an empty array keeps the loop and setProperties working for a type that
        // yields no descriptors.
        if (descriptors == null) {
            descriptors = new PropertyDescriptor[0];
        }
        // Runs before setProperties so the introspector receives the patched descriptors.
        this.addMissingAccessors(introspector.getType(), descriptors);
        introspector.setProperties(descriptors);
    }

    public final void addMissingAccessors(Class<?> type, PropertyDescriptor[] descriptors) {
        for (PropertyDescriptor descriptor : descriptors) {
            if (descriptor instanceof IndexedPropertyDescriptor) {
                IndexedPropertyDescriptor indexed = (IndexedPropertyDescriptor) descriptor;
                // Upper-cases only the first character, so property items gives Items for the
                // getItems and setItems fallbacks.
                String capitalized = indexed.getName().substring(0, 1).toUpperCase() + indexed.getName().substring(1);
                if (indexed.getReadMethod() == null) {
                    // An indexed descriptor with only getItems(int) has no plain read method; this
                    // looks up a no-argument method under the indexed reader's name, or under
                    // getItems when there is no indexed reader.
                    Method readMethod = ReflectionUtils.lookupMethod(type,
                            indexed.getIndexedReadMethod() != null ? indexed.getIndexedReadMethod().getName()
                            : "get".concat(capitalized), NO_ARGS);
                    if (readMethod != null) {
                        try {
                            indexed.setReadMethod(readMethod);
                        } catch (Exception e) {
                            throw null;
                        }
                    }
                }

                if (indexed.getWriteMethod() == null) {
                    String writeName;
                    if (indexed.getIndexedWriteMethod() != null) {
                        writeName = indexed.getIndexedWriteMethod().getName();
                    } else {
                        writeName = "set".concat(capitalized);
                    }

                    // First tries a setter declared with exactly List; failing that, the loop
                    // below takes the first public method from getMethods, inherited ones
                    // included, whose name matches and whose single parameter is assignable to
                    // List, such as setItems(ArrayList).
                    Method writeMethod = ReflectionUtils.lookupMethod(type, writeName, LIST_PARAM_TYPES);
                    if (writeMethod == null) {
                        // Fall back to any single-argument setter taking a List subtype
                        for (Method candidate : type.getMethods()) {
                            if (candidate.getName().equals(writeName)) {
                                Class[] parameterTypes = candidate.getParameterTypes();
                                if (parameterTypes.length == 1 && List.class.isAssignableFrom(parameterTypes[0])) {
                                    writeMethod = candidate;
                                    break;
                                }
                            }
                        }
                    }

                    if (writeMethod != null) {
                        try {
                            indexed.setWriteMethod(writeMethod);
                        } catch (Exception e) {
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
