/*
 * Base for decoders that turn an input stream into a Drawable for the keys they report.
 * decodeDrawable may return null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Collection;

public abstract class DrawableDecoder {

    @NonNull
    public abstract Collection<String> getKeys();

    @Nullable
    public abstract Drawable decodeDrawable(@NonNull String key, @NonNull InputStream ins);

}
