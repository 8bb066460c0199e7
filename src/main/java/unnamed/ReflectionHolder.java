/*
 * Static facade that forwards each reflection call to one ReflectionBackend, chosen once when the
 * class loads. The static initializer tries to create
 * kotlin.reflect.jvm.internal.ReflectionFactoryImpl by name. It falls back to a plain
 * ReflectionBackend when that class is absent, is not a ReflectionBackend, or cannot be
 * instantiated.
 */
package unnamed;

public class ReflectionHolder {

    public static final ReflectionBackend factory;
    /**
     * A shared zero-length array can be reused freely because it has no elements to change.
     */
    public static final KotlinClassInfo[] EMPTY_ARRAY = new KotlinClassInfo[0];

    public static Combiner2 kotlinProperty(ReflectedProperty2 propertyParams) {
        return factory.kotlinProperty(propertyParams);
    }

    public static MutableValue kotlinType(ReflectedMemberBase exactParent) {
        return factory.kotlinType(exactParent);
    }

    public static MutableProperty kotlinMutableProperty(ReflectedProperty propertyParams) {
        return factory.kotlinMutableProperty(propertyParams);
    }

    public static Mapper kotlinMutableProperty0(ReflectivePropertyBase propertyParams) {
        return factory.kotlinMutableProperty0(propertyParams);
    }

    /**
     * Forwards to the backend's kotlinFunction.
     */
    public static Marker3 factory(FunctionRef marker) {
        return factory.kotlinFunction(marker);
    }

    public static KotlinClassInfo kotlinClass(Class clazz) {
        return factory.kotlinClass(clazz);
    }

    public static ClassifierRef kotlinClassNamed(Class jClass) {
        // Always passes an empty string as the backend's second argument.
        return factory.kotlinClassNamed(jClass, "");
    }

    public static ConvertibleMapping kotlinTypeParameter(TypeParameterRef param) {
        return factory.kotlinTypeParameter(param);
    }

    public static String nameOf(ArityFunction function) {
        return factory.nameOf(function);
    }

    public static String renderType(FunctionBase f) {
        return factory.renderType(f);
    }

    static {
        // Prefer the full implementation when kotlin-reflect is on the classpath.
        ReflectionBackend res = null;
        try {
            res = (ReflectionBackend) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        // factory is final, so this is its only assignment, and the chosen backend stays in place
        // for as long as the class is loaded.
        factory = res != null ? res : new ReflectionBackend();
    }
}
