/*
 * Declares typed Settings2 keys for image decoding, each constructed with an initial value, and
 * static helpers that read them from ImageOptions or Metadata2 through Prefs.get or write them
 * into a Metadata2.Builder's settings. setBitmapConfig and setRequireMutable put a value into the
 * builder's settings and return that same builder, so calls can be chained. setDecodeSize and
 * setFrameIndex instead hand the builder a lambda that loads an int resource through
 * ResourceLoader with the metadata's context and wraps the result with Images.of.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.widget.ImageView;
import androidx.lifecycle.Lifecycle;

public final class ImageLoaderOptions {
    public static final Settings2.Key2<Loader.Source> DECODE_SOURCE = new Settings2.Key2<>(Loader.Source.DEFAULT);
    /**
     * BITMAP_CONFIG and COLOR_SPACE take their initial values from BitmapUtils once, when this
     * class is initialized, not on each request.
     */
    public static final Settings2.Key2<Bitmap.Config> BITMAP_CONFIG =
            new Settings2.Key2<>(BitmapUtils.getDefaultConfig());
    public static final Settings2.Key2<ColorSpace> COLOR_SPACE =
            new Settings2.Key2<>(BitmapUtils.getColorSpace());
    public static final Settings2.Key2<Boolean> ALLOW_HARDWARE = new Settings2.Key2<>(true);
    /**
     * HARDWARE_LOADER is the only key constructed with null.
     */
    public static final Settings2.Key2<Lifecycle> HARDWARE_LOADER = new Settings2.Key2<>(null);
    public static final Settings2.Key2<Boolean> REQUIRE_MUTABLE = new Settings2.Key2<>(true);
    public static final Settings2.Key2<Boolean> FALSE_OPTION = new Settings2.Key2<>(false);

    public static final boolean readAllowHardware(ImageOptions options) {
        // Prefs.get yields a Boolean here, and returning it as boolean unboxes it, so a null
        // result would throw NullPointerException.
        return Prefs.get(options, ALLOW_HARDWARE);
    }

    /**
     * Reads FALSE_OPTION, not BITMAP_CONFIG; the ImageOptions overload further down reads the same
     * key.
     */
    public static final boolean readBitmapConfigFlag(Metadata2 metadata) {
        return Prefs.get(metadata, FALSE_OPTION);
    }


    public static final Metadata2.Builder setBitmapConfig(Metadata2.Builder setting, Bitmap.Config config) {
        setting
                .getSettings()
                .put(BITMAP_CONFIG, config);
        return setting;
    }

    /**
     * The companion argument is ignored; the same static key is returned on every call.
     */
    public static final Settings2.Key2<Bitmap.Config> getBitmapConfigKey(Settings2.Key2.Companion companion) {
        return BITMAP_CONFIG;
    }


    public static final Bitmap.Config readBitmapConfig(Metadata2 setting) {
        return Prefs.get(setting, BITMAP_CONFIG);
    }

    public static final Metadata2.Builder setDecodeSize(
            Metadata2.Builder setting, final int source) {
        // The int is captured by the lambda, and nothing is loaded until the builder runs it with
        // a Metadata2 whose context resolves the resource.
        return setting.decodeWith(metadata -> {
            return decodeFrame(source, metadata);
        });
    }

    public static final Bitmap.Config readBitmapConfig(ImageOptions options) {
        return Prefs.get(options, BITMAP_CONFIG);
    }

    public static Image decodeFrame(int source, Metadata2 metadata) {
        return Images.of(ResourceLoader.load(metadata.getContext(), source));
    }


    public static final Loader.Source readDecodeSource(Metadata2 setting) {
        return Prefs.get(setting, DECODE_SOURCE);
    }


    public static final Metadata2.Builder setFrameIndex(
            Metadata2.Builder setting, final int frame) {
        return setting.frameWith(metadata -> {
            return decodeFrameAt(frame, metadata);
        });
    }

    /**
     * Performs the same load as decodeFrame, so the frame value is passed to ResourceLoader as the
     * resource to load.
     */
    public static Image decodeFrameAt(int frame, Metadata2 metadata) {
        return Images.of(ResourceLoader.load(metadata.getContext(), frame));
    }

    public static final Metadata2.Builder setTargetView(
            Metadata2.Builder setting, ImageView target) {
        // The view is wrapped in a new ImageViewTarget on each call.
        return setting.target(new ImageViewTarget(target));
    }

    public static final ColorSpace readColorSpace(ImageOptions options) {
        return Prefs.get(options, COLOR_SPACE);
    }

    public static final Settings2.Key2<Boolean> getFalseOptionKey(Settings2.Key2.Companion companion) {
        return FALSE_OPTION;
    }

    public static final Lifecycle readHardwareLoader(Metadata2 metadata) {
        return Prefs.get(metadata, HARDWARE_LOADER);
    }

    public static final Metadata2.Builder setRequireMutable(Metadata2.Builder setting, boolean value) {
        setting
                .getSettings()
                .put(REQUIRE_MUTABLE, value);
        return setting;
    }

    public static final boolean readBitmapConfigFlag(ImageOptions options) {
        return Prefs.get(options, FALSE_OPTION);
    }


    /**
     * Unboxes the stored Boolean, so a null value would throw NullPointerException.
     */
    public static final boolean readRequireMutable(Metadata2 setting) {
        return Prefs.get(setting, REQUIRE_MUTABLE);
    }

}
