/*
 * Wraps a successful value. Equality compares only data, so two SuccessResults with equal data are
 * equal whatever their type argument; null data hashes to 0 and prints as Success(data=null).
 */
package unnamed;

public final class SuccessResult<T> extends Outcome4<T> {

    public final T data;

    public SuccessResult(T data) {
        super();
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof SuccessResult)) return false;

        SuccessResult other = (SuccessResult) that;
        return Objects2.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        return this.data == null ? 0 : this.data.hashCode();
    }

    @Override
    public String toString() {
        return "Success(data=" + this.data + ")";
    }
}
