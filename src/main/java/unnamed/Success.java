/*
 * Result3 case carrying one data value. Equality and hashing depend only on that value, and null
 * data hashes to 0.
 */
package unnamed;

public final class Success<T> extends Result3<T> {
    public final T data;

    public Success(T t) {
        super(null);
        this.data = t;
    }

    public final T getData() {
        return this.data;
    }

    public String toString() {
        return "Success(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        T t = this.data;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type arguments are erased, so any Success with equal data matches.
        if ((other instanceof Success) && KotlinStubsKt.objectsEqual(this.data, ((Success) other).data)) {
            return true;
        }
        return false;
    }
}
