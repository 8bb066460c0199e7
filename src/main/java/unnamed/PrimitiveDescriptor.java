/*
 * Describes a primitive serial type by name and kind. It has no elements, so its size is zero and
 * every index- or name-based element accessor fails with an IllegalStateException that names the
 * descriptor. Equality and hashing use both the name and the kind.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.KotlinNothingValueException;

public final class PrimitiveDescriptor implements ParameterizedElement {
    public final String serialName;
    public final NullLiteral kind;
    @Override
    public final String getName() {
        return this.serialName;
    }
    @Override
    public final NullLiteral getTypeInfo() {
        return this.kind;
    }
    @Override
    public final int getSize() {
        // Zero elements, consistent with every element accessor throwing.
        return 0;
    }
    @Override
    public String getNameAt(int index) {
        throwElementsUnsupported();
        // Unreachable, because the helper always throws; this throw lets the method end without a
        // return value.
        throw new KotlinNothingValueException();
    }
    @Override
    public ParameterizedElement withOffset(int index) {
        throwElementsUnsupported();
        throw new KotlinNothingValueException();
    }
    @Override
    public List<Annotation> getAnnotationsAt(int index) {
        throwElementsUnsupported();
        throw new KotlinNothingValueException();
    }
    @Override
    public boolean hasFlag(int index) {
        throwElementsUnsupported();
        throw new KotlinNothingValueException();
    }
    @Override
    public final int indexOf(String name) {
        throwElementsUnsupported();
        throw new KotlinNothingValueException();
    }
    
    /**
     * Declared to return Void so callers can follow it with a throw; for a descriptor named "Int"
     * the message reads "Primitive descriptor Int does not have elements".
     */
    private final Void throwElementsUnsupported() {
        throw new IllegalStateException("Primitive descriptor " + getName() + " does not have elements");
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimitiveDescriptor)) {
            return false;
        }
        return Objects2.areEqual(getName(), ((PrimitiveDescriptor) other).getName())
                && Objects2.areEqual(getTypeInfo(), ((PrimitiveDescriptor) other).getTypeInfo());
    }
    @Override
    public int hashCode() {
        // The name's hash plus 31 times the kind's hash; int overflow simply wraps.
        return getName().hashCode() + (getTypeInfo().hashCode() * 31);
    }
    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + getName() + ")";
    }

    public PrimitiveDescriptor(String serialName, NullLiteral kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
