/*
 * Reflection utilities for walking a class hierarchy: collecting supertypes, finding an annotation
 * directly or through meta-annotations, gathering filter-accepted methods from a class and its
 * supertypes, and checking overrides by declaring class, name and exact parameter types.
 * getMethodsMatching and findAnnotation wrap the recursive collectors, one into an array and the
 * other with a fresh visited set.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ReflectionHelpersKt {
    
    /**
     * Interfaces of c come first, then each superclass followed by its interfaces, ending with
     * Object; duplicates are kept. For an interface argument the loop is skipped, so only its
     * superinterfaces are returned.
     */
    public static Class<?>[] getAllSupertypes(Class<?> c) {
        final ArrayList<Class<?>> list = new ArrayList<Class<?>>();
        collectInterfaces(c, list);
        while (!c.equals(Object.class) && !c.isInterface()) {
            list.add(c.getSuperclass());
            c = c.getSuperclass();
            collectInterfaces(c, list);
        }
        final Class<?>[] classes = new Class<?>[list.size()];
        list.toArray(classes);
        return classes;
    }
    
    public static <A extends Annotation> A findAnnotation(final AnnotatedElement annotatedElement, final Class<A> annotationClass) {
        return findAnnotationRecursive(annotatedElement, annotationClass, new HashSet<AnnotatedElement>());
    }
    
    public static <A extends Annotation> A findAnnotationRecursive(final AnnotatedElement annotatedElement, final Class<A> annotationClass, final Set<AnnotatedElement> set) {
        // The visited set stops cycles, such as @Documented annotating itself, so each element is
        // inspected once per search.
        if (set.contains(annotatedElement)) {
            return null;
        }
        set.add(annotatedElement);
        Annotation annotation = annotatedElement.getAnnotation(annotationClass);
        if (annotation != null) {
            return (A) annotation;
        }
        // Depth-first through meta-annotations: each annotation's type is searched in order and
        // the first hit wins.
        Annotation[] annotations = annotatedElement.getAnnotations();
        for (Annotation annot : annotations) {
            Annotation metaAnnotation = findAnnotationRecursive(annot.annotationType(), annotationClass, set);
            if (metaAnnotation != null) {
                return (A) metaAnnotation;
            }
        }
        return null;
    }
    
    /**
     * Starting at cls, walks up superclasses and returns the first declared method with the same
     * name and parameter types; returns null once the walk reaches the method's own declaring
     * class.
     */
    public static Method findSuperMethod(final Method method, Class<?> cls) {
        while (!cls.equals(method.getDeclaringClass())) {
            try {
                return cls.getDeclaredMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException unused) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }
    
    public static boolean containsOverride(final Method[] methods, final Method method) {
        for (final Method method2 : methods) {
            if (isOverriddenBy(method, method2)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isOverriddenBy(final Method method, final Method overrider) {
        // Requires different declaring classes, an overrider class that is a subtype, the same
        // name and identical parameter types in order; return types and modifiers are not
        // compared.
        if (!method.getDeclaringClass().equals(overrider.getDeclaringClass()) && method.getDeclaringClass().isAssignableFrom(overrider.getDeclaringClass()) && method.getName().equals(overrider.getName())) {
            final Class<?>[] parameterTypes = method.getParameterTypes();
            final Class<?>[] overriderParameterTypes = overrider.getParameterTypes();
            if (parameterTypes.length != overriderParameterTypes.length) {
                return false;
            }
            for (int i = 0; i < overriderParameterTypes.length; ++i) {
                if (!parameterTypes[i].equals(overriderParameterTypes[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public static Method[] getMethodsMatching(final Filter3<Method> filter3, final Class<?> cls) {
        final ArrayList<Method> list = new ArrayList<Method>();
        collectMethods(filter3, cls, list);
        final Method[] array = new Method[list.size()];
        list.toArray(array);
        return array;
    }
    
    public static void collectMethods(final Filter3<Method> filter3, final Class<?> clazz, final ArrayList<Method> list) {
        try {
            // Any exception ends collection silently, keeping whatever was already added to the
            // list.
            final Method[] declaredMethods = clazz.getDeclaredMethods();
            for (int length = declaredMethods.length, i = 0; i < length; ++i) {
                final Method method = declaredMethods[i];
                if (filter3.accepts(method)) {
                    list.add(method);
                }
            }
            // Supertype methods are appended after the class's own, skipping Object; an interface
            // reached twice contributes its methods twice.
            for (final Class<?> clazz2 : getAllSupertypes(clazz)) {
                if (!clazz2.equals(Object.class)) {
                    for (final Method method2 : clazz2.getDeclaredMethods()) {
                        if (!filter3.accepts(method2)) {
                            continue;
                        }
                        list.add(method2);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Depth-first: each interface is added before its own superinterfaces.
     */
    public static void collectInterfaces(final Class<?> clazz, final Collection<Class<?>> c) {
        for (final Class<?> e : clazz.getInterfaces()) {
            c.add(e);
            collectInterfaces(e, c);
        }
    }
}
