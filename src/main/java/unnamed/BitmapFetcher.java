/*
 * Supplies an already decoded Bitmap as a fetch result with no I/O; the Factory wraps each
 * incoming Bitmap in its own fetcher.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

public final class BitmapFetcher implements SuspendingSource {
    public final Bitmap bitmap;

    @Override
    public Object await(Continuation<? super Fetchable> continuation) {
        // Returns at once instead of suspending, so the continuation goes unused; the result is
        // marked as coming from memory.
        return new FetchedImage(ImageUtils.wrapBitmap(bitmap, false, 1, null), false, DataSource2.MEMORY);
    }

    public BitmapFetcher(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static final class Factory implements SuspendingSource.Factory<Bitmap> {
        @Override
        public SuspendingSource create(Bitmap from, ImageOptions options, ComponentProvider components) {
            return new BitmapFetcher(from);
        }
    }
}
