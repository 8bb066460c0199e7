/*
 * Decoder that turns an input stream into a BitmapDrawable bound to a Resources instance;
 * forSystemResources uses the system-wide Resources. It declares no cache keys, and decode ignores
 * the key it is given.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;

public class BitmapDrawableDecoder extends DecoderBase {
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources) {
        super();
        this.resources = resources;
    }

    public static BitmapDrawableDecoder forSystemResources() {
        return new BitmapDrawableDecoder(Resources.getSystem());
    }

    @Override
    public Collection<String> getCacheKeys() {
        return Collections.emptySet();
    }

    @Override
    public Drawable decode(String cacheKey, InputStream inputStream) {
        Bitmap bitmap;
        // Any Throwable raised while decoding is logged and yields null. Data that BitmapFactory
        // cannot decode without throwing gives a null bitmap, which is still wrapped in a
        // BitmapDrawable.
        try {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Throwable th) {
            Logger2.error("Exception decoding input-stream", th);
            return null;
        }
        return new BitmapDrawable(resources, bitmap);
    }

}
