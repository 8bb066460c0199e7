/*
 * Base bitmap transformation whose identity is its cache key. equals and hashCode compare only
 * getCacheKey, so instances of different subclasses with the same key are equal. transform2 takes
 * a Continuation, the shape of a Kotlin suspend function.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public abstract class Transformation2 {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Transformation2 && Objects2.equals(getCacheKey(), ((Transformation2) o).getCacheKey());
    }

    public abstract String getCacheKey();

    @Override
    public int hashCode() {
        // getCacheKey must return a non-null key here, or the call throws.
        return getCacheKey().hashCode();
    }

    public abstract Object transform2(Bitmap bitmap, Size size, Continuation<? super Bitmap> continuation);

    @Override
    public String toString() {
        return ReflectionHolder.kotlinClass(getClass()).getSimpleName() + "(cacheKey=" + getCacheKey() + ")";
    }
}
