/*
 * Fetcher that resolves to the size given at construction, returning it from fetch without using
 * the continuation. Equality and hash code follow that size, and a resolver is equal only to
 * another RealSizeResolver.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements Fetcher {

    public final Size size;

    public RealSizeResolver(Size size) {
        this.size = size;
    }

    @Override
    public Object fetch(Continuation<? super Size> continuation) {
        return size;
    }

    @Override
    public String toString() {
        return "RealSizeResolver(size=" + size + ")";
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RealSizeResolver)) return false;

        RealSizeResolver resolver = (RealSizeResolver)other;
        return Objects2.equals(size, resolver.size);
    }

    @Override
    public int hashCode() {
        return size.hashCode();
    }
}
