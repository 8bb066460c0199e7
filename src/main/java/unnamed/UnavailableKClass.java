/*
 * Wraps a Java Class for use where Kotlin reflection is not available. Equality and hashCode
 * depend only on the wrapped class, and toString adds a note after the class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnavailableKClass implements ClassSource {
    public final Class<?> jClass;

    public final String qualifiedName;

    public UnavailableKClass(Class<?> jClass, String qualifiedName) {
        this.jClass = jClass;
        this.qualifiedName = qualifiedName;
    }

    @Override
    public boolean equals(Object other) {
        // qualifiedName is ignored, so two wrappers of the same class with different names are
        // equal.
        return other instanceof UnavailableKClass && Intrinsics.areEqual(getTargetClass(), ((UnavailableKClass) other).getTargetClass());
    }

    @Override
    public int hashCode() {
        return getTargetClass().hashCode();
    }

    @Override
    public String toString() {
        return getTargetClass() + " (Kotlin reflection is not available)";
    }

    @Override
    public Class<?> getTargetClass() {
        return this.jClass;
    }
}
