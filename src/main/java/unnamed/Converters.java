/*
 * Kotlin reflection helper: most methods return their argument unchanged under another declared
 * type, two create class references, and getInterfaceName names a function object by its first
 * generic interface.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KDeclarationContainer;

public class Converters {
    /**
     * Returns the same object; only its static type changes, as in the other pass-through methods.
     */
    public KMutablePropertyRef toFunctionReference(ReflectivePropertyAccessor reflectivePropertyAccessor) {
        return reflectivePropertyAccessor;
    }

    public KFunctionLike toLambda(KClassTarget kClassTarget) {
        return kClassTarget;
    }

    public String getNameOf(LambdaLike lambdaLike) {
        return getInterfaceName(lambdaLike);
    }

    public KDeclarationContainer newNamedReference(Class<?> type, String name) {
        // The name is stored with the class and not checked against it.
        return new UnavailableKClass(type, name);
    }

    public KClass newClassReference(Class<?> type) {
        return new ClassReference(type);
    }

    public TypedProperty toCoroutineContext(TypeParamLike genericArrayTypeLike) {
        return genericArrayTypeLike;
    }

    public PropertyValue toCoroutine(TypeLike parameterizedTypeLike) {
        return parameterizedTypeLike;
    }

    public PropertySetter2 toSuspendFunction(ReflectedPropertyRef reflectivePropertyRef) {
        return reflectivePropertyRef;
    }

    public String getInterfaceName(ArityFunction function) {
        // Only the first generic interface is used; a class with none makes the index throw
        // ArrayIndexOutOfBoundsException.
        Type[] genericInterfaces = function.getClass().getGenericInterfaces();
        String genericInterface = genericInterfaces[0].toString();
        // E.g. "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>"; names outside that
        // package come back whole.
        if (!genericInterface.startsWith("kotlin.jvm.functions.")) {
            return genericInterface;
        }
        // Drops the "kotlin.jvm.functions." prefix
        String substring = genericInterface.substring(21);
        return substring;
    }

}
