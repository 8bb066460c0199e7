/*
 * Turns an integer resource id into an android.resource URI under the context's package name. It
 * first checks that the id resolves in the context's resources, and an id that does not resolve
 * gives null. apply is the ValueTransformer entry point and unboxes a Number id before converting
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUriFetcher implements ValueTransformer {
    public final boolean resourceExists(int id, Context context) {
        boolean exists;
        try {
            // An unknown id makes getResourceEntryName throw Resources.NotFoundException, which is
            // caught and counted as not existing.
            exists = context.getResources().getResourceEntryName(id) != null;
        } catch (Resources.NotFoundException unused) {
            exists = false;
        }
        return exists;
    }

    public NativeAdMeta toResourceUri(int id, ImageOptions imageOptions) {
        if (!resourceExists(id, imageOptions.getContext())) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        sb.append(imageOptions.getContext().getPackageName());
        sb.append("/");
        sb.append(id);
        return UriHelper.parse$default(sb.toString(), null, 1, null);
    }

    @Override
    public Object apply(Object resId, ImageOptions options) {
        // resId must be a Number, or the cast throws.
        return toResourceUri(((Number) (resId)).intValue(), options);
    }

}
