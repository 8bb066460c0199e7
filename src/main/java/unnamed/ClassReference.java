/*
 * Wraps a Java Class together with a simple name, and takes equality, hash code and text from the
 * wrapped class alone.
 */
package unnamed;

public final class ClassReference implements TypedProvider {
    public final Class<?> jClass;
    public final String simpleName;

    /**
     * Calling getClass on each argument throws NullPointerException for null, so neither field is
     * ever null.
     */
    public ClassReference(Class<?> jClass, String simpleName) {
        jClass.getClass();
        simpleName.getClass();
        this.jClass = jClass;
        this.simpleName = simpleName;
    }

    /**
     * The simple name takes no part in equality, so two references to one class with different
     * names are equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Objects2.areEqual(getType(), ((ClassReference) obj).getType());
    }

    public final int hashCode() {
        return getType().hashCode();
    }

    public final String toString() {
        return getType().toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public final Class<?> getType() {
        return this.jClass;
    }
}
