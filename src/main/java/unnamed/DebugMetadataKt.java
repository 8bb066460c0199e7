/*
 * Builds a StackTraceElement that describes where a suspended coroutine continuation stands, using
 * the DebugMetadata annotation on its class. getStackTraceElement gives null when the annotation
 * is absent or its v() is below 1. Otherwise it reads the continuation's label through
 * getDebugLabel and uses it to index the l() line table. It also prefixes c() with a module name
 * when ModuleNameRetriever supplies one.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Objects;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public final class DebugMetadataKt {
    public static final DebugMetadata getDebugMetadata(BaseContinuationImpl baseContinuation) {
        return baseContinuation.getClass().getAnnotation(DebugMetadata.class);
    }

    /**
     * Reads the declared field named label by reflection and returns its value minus one, so label
     * 3 gives index 2. A missing or non-Integer value counts as 0 and yields -1, and any exception
     * from the reflection also yields -1.
     */
    public static final int getDebugLabel(BaseContinuationImpl baseContinuation) {
        int i;
        try {
            Field field = baseContinuation.getClass().getDeclaredField("label");
            field.setAccessible(true);
            Object value = field.get(baseContinuation);
            Integer num = null;
            if (value instanceof Integer) {
                num = (Integer) value;
            }
            if (num != null) {
                i = num.intValue();
            } else {
                i = 0;
            }
            return i - 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static final StackTraceElement getStackTraceElement(BaseContinuationImpl baseContinuation) {
        Objects.requireNonNull(baseContinuation);
        DebugMetadata debugMetadata = getDebugMetadata(baseContinuation);
        if (debugMetadata == null) {
            return null;
        }
        if (debugMetadata.v() < 1) {
            return null;
        }
        int debugLabel = getDebugLabel(baseContinuation);
        // A negative index maps to line -1; otherwise label 3 gives l()[2].
        int lineNumber = debugLabel < 0 ? -1 : debugMetadata.l()[debugLabel];
        String moduleName = ModuleNameRetriever.INSTANCE.getModuleName(baseContinuation);
        // With module app and c() a.B, the class name becomes app/a.B.
        String className = moduleName == null ? debugMetadata.c() : new StringBuilder(moduleName).append('/').append(debugMetadata.c()).toString();
        return new StackTraceElement(className, debugMetadata.m(), debugMetadata.f(), lineNumber);
    }
}
