/*
 * Size resolver tied to one view, with a flag for whether padding is subtracted. Two resolvers are
 * equal when both the view and the flag match.
 */
package unnamed;

import android.view.View;

public final class RealViewSizeResolver<T extends View> implements SizeResolver<T> {
    public final T view;
    public final boolean subtractPadding;

    public RealViewSizeResolver(T view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }

    @Override // unnamed.SizeResolver
    public boolean isSubtractPadding() {
        return this.subtractPadding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any RealViewSizeResolver can match, whatever its type argument.
        if (!(o instanceof RealViewSizeResolver)) {
            return false;
        }
        RealViewSizeResolver<?> other = (RealViewSizeResolver<?>) o;
        if (!Objects2.equal(this.view, other.view)) {
            return false;
        }
        return this.subtractPadding == other.subtractPadding;
    }

    @Override // unnamed.SizeResolver
    public T getView() {
        return this.view;
    }

    @Override
    public int hashCode() {
        // The hash uses both fields, matching equals. For example, a view hash of 5 with true
        // gives 5*31+1231 = 1386.
        return this.view.hashCode() * 31 + Boolean.hashCode(this.subtractPadding);
    }

    @Override
    public String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=" + this.subtractPadding + ")";
    }
}
