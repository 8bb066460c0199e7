/*
 * Context element that carries a name and is registered under the shared KEY; equality and hash
 * depend only on that name.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Context element that carries a coroutine name. */
public final class NamedContext extends AbstractContextElement {
    /**
     * The single key instance passed to every element's superclass constructor.
     */
    public static final Key2 KEY = new Key2(null);

    public final String name;

    public NamedContext(String name) {
        super(KEY);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + this.name + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedContext)) {
            return false;
        }
        NamedContext namedContext = (NamedContext) other;

        // Names compare by value, so two separately built elements named "io" are equal.
        if (!KotlinStubsKt.objectsEqual(this.name, namedContext.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null name makes hashCode throw NullPointerException, while equals and toString still
        // accept it.
        return this.name.hashCode();
    }

    public static final class Key2 implements CoroutineContextSpec.Key<NamedContext> {
        public Key2(DefaultConstructorMarker marker) {
            this();
        }

        public Key2() {
        }
    }
}
