/*
 * Read-only list over an array of enum constants. Membership and index lookups check only the slot
 * at the argument's ordinal, comparing by identity. An element therefore counts as found only
 * where it sits at its own ordinal. Serialization goes through a proxy that holds the array.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumList2<T extends Enum<T>> extends ListBase<T> implements EnumList<T>, RandomAccess, Serializable {
    public final T[] values;

    @Override
    public int getSize() {
        return values.length;
    }

    public boolean containsEnum(T arg) {
        // getClass forces a NullPointerException for a null argument.
        arg.getClass();
        // With values [A, B, C], B has ordinal 1, and values[1] == B gives true.
        return (T) ArraysExt.getOrNull(values, arg.ordinal()) == arg;
    }

    public int indexOfEnum(T arg) {
        arg.getClass();
        int n = arg.ordinal();
        return (T) ArraysExt.getOrNull(values, n) == arg ? n : -1;
    }

    public int lastIndexOfEnum(T arg) {
        arg.getClass();
        // A constant can match only its ordinal's slot, so the last index equals the first.
        return indexOfEnum(arg);
    }

    @Override
    public T get(int n) {
        Companion.checkElementIndex(n, values.length);
        return values[n];
    }

    @Override
    public final boolean contains(Object arg) {
        // Non-enum objects cannot be in the list. An enum of another type passes the unchecked
        // cast but fails the identity test.
        if (!(arg instanceof Enum)) return false;
        return containsEnum((T) (Enum) arg);
    }

    @Override
    public final int indexOf(Object arg) {
        if (!(arg instanceof Enum)) return -1;
        return indexOfEnum((T) (Enum) arg);
    }

    @Override
    public final int lastIndexOf(Object arg) {
        if (!(arg instanceof Enum)) return -1;
        return lastIndexOfEnum((T) (Enum) arg);
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Direct deserialization is refused, so the stream must carry the proxy written by
        // writeReplace.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        // Serializes a holder of the constants in place of this list.
        return new EnumConstantsHolder<>(values);
    }

    public EnumList2(T[] values) {
        super();
        this.values = values;
    }
}
