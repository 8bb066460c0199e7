/*
 * Reads an image file's dimensions without decoding its pixels. fromPath decodes with
 * inJustDecodeBounds set, so BitmapFactory only fills in size and type fields on the Options,
 * which BitmapBounds then wraps. fromFile passes a path on only when the argument names an
 * existing regular file.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BitmapBounds {
    public static final Companion COMPANION = new Companion(null);

    public final BitmapFactory.Options options;

    public BitmapBounds(BitmapFactory.Options options) {
        Objects.requireNonNull(options);
        this.options = options;
    }

    public final BitmapFactory.Options getOptions() {
        return this.options;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final BitmapBounds fromFile(File file) {
            String path;
            if (file != null) {
                path = file.getPath();
            } else {
                path = null;
            }
            // Null, missing files and directories all become a null path, which fromPath treats
            // like an empty path.
            return fromPath((file == null || !file.isFile()) ? null : path);
        }

        public final BitmapBounds fromPath(String filePath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With a null or empty path no decode runs, and any Throwable from decoding is
            // swallowed, so the caller gets the Options in whatever state it was left in.
            if (!(filePath == null || filePath.length() == 0)) {
                try {
                    BitmapFactory.decodeFile(filePath, options);
                } catch (Throwable e) {
                }
            }
            return new BitmapBounds(options);
        }
    }
}
