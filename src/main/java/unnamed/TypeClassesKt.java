/*
 * Converts between Kotlin KClass and java.lang.Class. getJavaClass and getBoxedJavaClass both cast
 * the KClass to ClassSource and take its target class. getBoxedJavaClass then swaps each primitive
 * class for its wrapper by switching on the class name. getKClass goes the other way by delegating
 * to ReflectionBridge.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class TypeClassesKt {
    public static final <T> Class<T> getJavaClass(KClass<T> type) {
        // The cast throws ClassCastException for any KClass that is not a ClassSource.
        Class javaClass = ((ClassSource)type).getTargetClass();
        return javaClass;
    }

    public static final <T> Class<T> getBoxedJavaClass(KClass<T> type) {
        Class javaClass = ((ClassSource)type).getTargetClass();
        // Non-primitive classes, including arrays and the wrappers themselves, come back
        // unchanged. For example, String gives String.class and Integer gives Integer.class.
        if (!javaClass.isPrimitive()) {
            return javaClass;
        } else {
            String name = javaClass.getName();
            Class boxed;
            // Each case confirms the name with equals after matching its hash, because two
            // different strings can share a hashCode. On a mismatch the primitive class itself is
            // returned.
            switch(name.hashCode()) {
                case -1325958191:
                    if (name.equals("double")) {
                        boxed = Double.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 104431:
                    if (name.equals("int")) {
                        boxed = Integer.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 3039496:
                    if (name.equals("byte")) {
                        boxed = Byte.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 3052374:
                    if (name.equals("char")) {
                        boxed = Character.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 3327612:
                    if (name.equals("long")) {
                        boxed = Long.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 3625364:
                    // void is covered too, so all nine primitive names, boolean through void, map
                    // to a wrapper.
                    if (name.equals("void")) {
                        boxed = Void.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 64711720:
                    if (name.equals("boolean")) {
                        boxed = Boolean.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 97526364:
                    if (name.equals("float")) {
                        boxed = Float.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                case 109413500:
                    if (name.equals("short")) {
                        boxed = Short.class;
                        break;
                    }
                    boxed = javaClass;
                    break;
                // A name outside the nine handled ones falls through and returns the original
                // class.
                default:
                    boxed = javaClass;
            }

            return boxed;
        }
    }

    public static final <T> KClass<T> getKClass(Class<T> javaClass) {
        // ReflectionBridge performs the mapping; this adds nothing beyond the call.
        return ReflectionBridge.kotlinClass(javaClass);
    }
}
