/*
 * Wraps a descriptor as its nullable form. The name gains a trailing question mark, and the
 * element names are computed once at construction. Size, lookups by index or name, annotations,
 * flags and type info all forward to the wrapped descriptor. Equality and hashing depend only on
 * the delegate, so wrappers around equal descriptors are equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NullableDescriptor implements ParameterizedElement, NullableType {
    public final ParameterizedElement delegate;

    public final String nullableName;

    public final Set<String> elementNames;

    public final ParameterizedElement getDelegate() {
        return this.delegate;
    }

    @Override
    public int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public boolean isDeprecated() {
        // Returns true for every instance, while the other queries defer to the delegate.
        return true;
    }

    @Override
    public ParameterizedElement withOffset(int index) {
        return this.delegate.withOffset(index);
    }

    @Override
    public ResultBase getTypeInfo() {
        return this.delegate.getTypeInfo();
    }

    @Override
    public String getName() {
        return this.nullableName;
    }

    @Override
    public boolean hasFlag(int index) {
        return this.delegate.hasFlag(index);
    }

    @Override
    public Set<String> getElementNames() {
        return this.elementNames;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public List<Annotation> getAnnotationsAt(int index) {
        return this.delegate.getAnnotationsAt(index);
    }

    @Override
    public String getNameAt(int index) {
        return this.delegate.getNameAt(index);
    }

    @Override
    public boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public int indexOf(String name) {
        return this.delegate.indexOf(name);
    }

    @Override
    public String toString() {
        // Uses the delegate's toString rather than getName. A delegate printing as Foo gives Foo?.
        return String.valueOf(this.delegate) + "?";
    }

    @Override
    public int hashCode() {
        // Scales the delegate's hash by 31. This stays consistent with equals, which compares only
        // delegates.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NullableDescriptor))
            return false;
        // A wrapper never equals its own unwrapped delegate, because the other object must itself
        // be a NullableDescriptor.
        return Intrinsics.areEqual(this.delegate, ((NullableDescriptor)other).delegate);
    }

    public NullableDescriptor(ParameterizedElement original) {
        this.delegate = original;
        // Built once here; a delegate named Int gives Int?.
        this.nullableName = new StringBuilder().append(this.delegate.getName()).append("?").toString();
        this.elementNames = DescriptorNames.elementNamesOf(original);
    }
}
