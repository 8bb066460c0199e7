/*
 * Base for bitmap transforms whose identity is their cache key: two instances are equal when both
 * are CacheKeyTransform with equal keys, they hash by the key, and they print as the Kotlin simple
 * class name plus the key.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

public abstract class CacheKeyTransform {
    
    public abstract String getCacheKey();
    
    public abstract Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation);
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CacheKeyTransform) && KotlinStubsKt.objectsEqual(getCacheKey(), ((CacheKeyTransform) obj).getCacheKey());
    }
    
    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }
    
    @Override
    public String toString() {
        KClassImpl kotlinClass = ReflectionBridge.kotlinClass(getClass());
        return kotlinClass.getSimpleName() + "(cacheKey=" + getCacheKey() + ")";
    }
}
