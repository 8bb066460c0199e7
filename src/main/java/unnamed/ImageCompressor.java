package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The format an image is saved in (covers, papers, cropped and converted images). */
public enum ImageCompressor {
    JPG("jpg", Bitmap.CompressFormat.JPEG),
    PNG("png", Bitmap.CompressFormat.PNG),
    // The lossy WebP format is known from Android 11 on; before that this format is not offered.
    WEBP("webp", Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY : null);

    public static final Companion Companion = new Companion();

    private final String extension;
    private final Bitmap.CompressFormat format;

    ImageCompressor(String extension, Bitmap.CompressFormat format) {
        this.extension = extension;
        this.format = format;
    }

    /** The file extension, without the dot. */
    public final String getExtension() {
        return extension;
    }

    public final String getFileExtension() {
        return extension;
    }

    public final Bitmap.CompressFormat getFormat() {
        return format;
    }

    /** Whether this device can write the format. */
    public final boolean isSupported() {
        return format != null;
    }

    public static ImageCompressor fromExtension(String extension) {
        return Companion.fromExtension(extension);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The formats this device can write, in declaration order. */
        public final List<ImageCompressor> getAll() {
            List<ImageCompressor> all = new ArrayList<>();
            for (ImageCompressor compressor : values()) {
                if (compressor.isSupported()) {
                    all.add(compressor);
                }
            }
            return all;
        }

        /** The default format: PNG when the image must stay lossless, JPG otherwise. */
        public final ImageCompressor create(boolean lossless) {
            return lossless ? PNG : JPG;
        }

        /** The format whose extension is given (any case, with or without its dot; "jpeg" is JPG), or null. */
        public final ImageCompressor fromExtension(String extension) {
            if (extension == null) {
                return null;
            }
            String ext = extension.toLowerCase(Locale.ROOT);
            if (ext.startsWith(".")) {
                ext = ext.substring(1);
            }
            if (ext.equals("jpeg")) {
                return JPG;
            }
            for (ImageCompressor compressor : values()) {
                if (compressor.extension.equals(ext)) {
                    return compressor;
                }
            }
            return null;
        }
    }
}
