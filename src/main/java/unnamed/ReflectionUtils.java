package unnamed;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ReflectionUtils {

    public static final Class<?>[] EMPTY_CLASSES = {};

    public static final Object[] EMPTY_ARGS = {};

    /**
     * Weak keys let entries go once a key becomes unreachable; the synchronized wrapper covers
     * access from several threads.
     */
    public static final Map<Object, Reference<Method>> methodCache = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Starts at the superclass and stops at the first public one. If that class lacks the method,
     * the result is null without climbing further. getMethod there also finds public methods it
     * inherits.
     */
    public static Method findPublicSuperclassMethod(Class<?> clazz, String methodName,
                                                    Class<?>[] paramTypes) {
        // Expand out our search so that we can traverse up the class hierarchy
        Class<?> superClazz = clazz.getSuperclass();

        // Try to find a class with an accessible method
        while (superClazz != null) {
            if (Modifier.isPublic(superClazz.getModifiers())) {
                // the method is accessible in this superclass
                try {
                    return superClazz.getMethod(methodName, paramTypes);
                } catch (final NoSuchMethodException e) {
                    // no such method
                    return null;
                }
            }

            // Move up to the next parent
            superClazz = superClazz.getSuperclass();
        }

        // No accessible class found
        return null;
    }

    /**
     * Depth-first over the public interfaces of clazz and of each superclass, including their
     * superinterfaces; non-public interfaces are not descended into. getDeclaredMethod sees only
     * methods declared on that interface, hence the recursion.
     */
    public static Method findPublicInterfaceMethod(Class<?> clazz, String methodName,
                                                   Class<?>[] paramTypes) {
        while (clazz != null) {
            // Check the interfaces implemented by this class
            Class<?>[] interfaces = clazz.getInterfaces();
            Method method = null;

            // Iterate through the interfaces hunting for a public implemented interface
            for (int i = 0; i < interfaces.length; i++) {
                if (Modifier.isPublic(interfaces[i].getModifiers())) {
                    try {
                        method = interfaces[i].getDeclaredMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e) {
                        // Swallow, if no method is found after the loop then this
                        // method returns null
                    }
                    if (method != null) {
                        return (method);
                    }
                    method = findPublicInterfaceMethod(interfaces[i], methodName, paramTypes);
                    if (method != null) {
                        return (method);
                    }
                }
            }

            // Move to the parent and try again
            clazz = clazz.getSuperclass();
        }

        // No method with this signature is declared in a public interface
        return (null);
    }

    public static Method lookupMethod(final Class<?> clazz, final String methodName,
                                      final Class<?>[] classes) {
        Log2.warn(ReflectionUtils.class);
        throw null;
    }

    public static boolean setAccessibleWarned;

    public static void makeAccessible(Method method) {
        try {
            if (!method.isAccessible()) method.setAccessible(true);
        } catch (final SecurityException se) {
            Log2.warn(ReflectionUtils.class);
            if (!setAccessibleWarned) {
                boolean trouble = false;

                try {
                    String specVersion = System.getProperty("java.specification.version");

                    if (specVersion.charAt(0) == '1' && specVersion.length() > 2 &&
                            (specVersion.charAt(2) == '0' ||
                                    specVersion.charAt(2) == '1' ||
                                    specVersion.charAt(2) == '2' ||
                                    specVersion.charAt(2) == '3'))
                        trouble = true;
                } catch (SecurityException ignore) {
                    trouble = true;
                }

                if (trouble) {
                    return;
                }
                setAccessibleWarned = true;
            }
        }
    }

    /**
     * Returns a version of the method reachable through a public type, or null. A null or
     * non-public method gives null, and a null clazz means the declaring class.
     */
    public static Method getAccessibleMethod(Class<?> clazz, Method method) {
        if (method == null) {
            return null;
        }

        // Make sure we are dealing with a public method
        if (!Modifier.isPublic(method.getModifiers())) {
            // we are already confident that the method is not accessible so
            // return null right away
            return null;
        }

        boolean sameClass = true;
        if (clazz == null) {
            clazz = method.getDeclaringClass();
        } else {
            sameClass = clazz.equals(method.getDeclaringClass());
            // clazz must be the declaring class or a subtype of it; otherwise the result is null.
            if (!method.getDeclaringClass().isAssignableFrom(clazz)) {
                StringConcat.concat(clazz.getName(), " is not assignable from ", method.getDeclaringClass().getName());
                return null;
            }
        }

        // If the class is public, we are done
        if (Modifier.isPublic(clazz.getModifiers())) {
            // A public class can inherit a public method from a non-public declaring class; calls
            // through it then need setAccessible.
            if (!sameClass && !Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                makeAccessible(method);
            }
            return method;
        }

        final String methodName = method.getName();
        final Class<?>[] parameterTypes = method.getParameterTypes();

        // Check the implemented interfaces and subinterfaces
        method =
                findPublicInterfaceMethod(clazz, methodName, parameterTypes);

        // Check the superclass chain
        if (method == null) {
            method = findPublicSuperclassMethod(clazz, methodName, parameterTypes);
        }

        return method;
    }
}
