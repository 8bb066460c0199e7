/*
 * Resolves a Method to one reachable through public types. getPublicMethod accepts the method when
 * the target class is public. Otherwise it searches public interfaces with findInterfaceMethod and
 * then public superclasses with findPublicSuperMethod. When setAccessible is refused,
 * makeAccessible consults the Java specification version to decide whether to set the static flag
 * accessibleOverride. CACHE is a synchronized map with weak keys, and NO_CLASSES and NO_ARGS are
 * shared empty arrays.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class MethodLookup {
    public static boolean accessibleOverride;
    public static final Class<?>[] NO_CLASSES = new Class[0];
    public static final Object[] NO_ARGS = new Object[0];
    public static final Map<Object, Reference<Method>> CACHE =
            Collections.synchronizedMap(new WeakHashMap<Object, Reference<Method>>());

    public static Method getAccessibleMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes) {
        ClassTrace.record(MethodLookup.class);
        throw null;
    }

    public static void makeAccessible(Method method) {
        try {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return;
        } catch (SecurityException e) {
            ClassTrace.record(MethodLookup.class);
            // Runs the version check only until accessibleOverride is set. Any version not of the
            // form "1.0" to "1.3" sets the flag; for example "1.8" sets it. "1.2" returns without
            // setting it.
            if (!accessibleOverride) {
                versionCheck: {
                    try {
                        String version = System.getProperty("java.specification.version");
                        // A first character other than '1' leaves the block and sets the flag. A
                        // version shorter than three characters does the same: "9" and "17" both
                        // set it.
                        if (version.charAt(0) != '1' || version.length() < 3) {
                            break versionCheck;
                        }
                        if (version.charAt(2) != '0' && version.charAt(2) != '1' && version.charAt(2) != '2'
                                && version.charAt(2) != '3') {
                            break versionCheck;
                        }
                    } catch (SecurityException ignored) {}
                    return;
                }
                accessibleOverride = true;
            }
            return;
        }
    }

    public static Method getPublicMethod(Class<?> clazz, Method method) {
        if (method == null) {
            return null;
        }

        int mod = method.getModifiers();
        if (!Modifier.isPublic(mod)) {
            return null;
        }

        boolean matchingAccess = true;

        // Check the implementing class.
        Class<?> subClazz = method.getDeclaringClass();
        if (clazz == null) {
            clazz = subClazz;
        } else {
            // The method's class must be assignable from the subclass.
            matchingAccess = clazz.equals(subClazz);
            // Rejects a class that is neither the declaring class nor a subtype of it, logging a
            // warning and returning null.
            if (!subClazz.isAssignableFrom(clazz)) {
                Logger3.warn(clazz.getName(), " is not assignable from ", subClazz.getName());
                return null;
            }
        }

        mod = clazz.getModifiers();
        // Leaf class is public, the method is accessible
        if (Modifier.isPublic(mod)) {
            // Conditionally make the method accessible
            if (!matchingAccess
                    && !Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                makeAccessible(method);
            }

            return method;
        }

        // Check the implemented interfaces and subinterfaces.
        String methodName = method.getName();
        Class<?>[] paramTypes = method.getParameterTypes();
        // Interfaces are tried before superclasses, and a null from both searches becomes the
        // result.
        Method interfaceMethod = findInterfaceMethod(clazz, methodName, paramTypes);
        if (interfaceMethod == null) {
            interfaceMethod = findPublicSuperMethod(clazz, methodName, paramTypes);
        }
        return interfaceMethod;
    }

    public static Method findPublicSuperMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes) {
        // Skips non-public superclasses. The first public one decides the result: its getMethod
        // match, or null if it has none, since the loop breaks there.
        for (Class superclass = clazz.getSuperclass(); superclass != null; superclass = superclass.getSuperclass()) {
            int mod = superclass.getModifiers();
            if (!Modifier.isPublic(mod))
                continue;

            try {
                return superclass.getMethod(methodName, paramTypes);
            }
            catch (NoSuchMethodException e) {
                // ignore
            }
            break;
        }
        return null;
    }

    public static Method findInterfaceMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes) {
        // Checks each public interface's own declared methods, then recurses into its
        // superinterfaces, before moving up to the superclass. The first match wins, so the order
        // returned by getInterfaces decides between candidates.
        while (clazz != null) {
            // Check the implemented interfaces of the class
            Class<?>[] interfaces = clazz.getInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                if (!Modifier.isPublic(interfaces[i].getModifiers()))
                    continue;

                try {
                    return interfaces[i].getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e) {
                // ignore
                }

                // Search in superinterfaces
                Method method = findInterfaceMethod(interfaces[i], methodName, paramTypes);
                if (method != null)
                    return method;
            }
            clazz = clazz.getSuperclass();
        }

        return null;
    }
}
