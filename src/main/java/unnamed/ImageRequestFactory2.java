/*
 * Creates image request configurations for different layouts by building an ImageConfig and
 * passing it to one shared ImageRequestFactory3. The variants differ in bitmap format, target
 * width and height, and flags.
 */
package unnamed;

import core.kit.CoreApp;
import android.graphics.Bitmap;
import io.noties.markwon.MarkwonPlugin;


public class ImageRequestFactory2 {
    public final ImageRequestFactory3 pool = new ImageRequestFactory3();

    public ImageRequestBuilder createSizedRequest()
    {
        int screenWidth = DeviceInfo2.getScreenWidth(CoreApp.Companion.getInstance());

        ImageConfig spec = new ImageConfig(null, null, true, screenWidth, null, true, null, null, null, null, null);

        return pool.create(spec);
    }

    public ImageRequestFactory createPaddedRequest()
    {
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

        int width = ScreenMetrics.Companion.current().screenWidth();
        // Converts a 32 dp margin to pixels, rounding to the nearest value. For example, at
        // density 2.0 this gives 64 px, so a 1080 px screen yields a width of 1016.
        int horizontalMargins = (int)((32f * ScreenMetrics.Companion.current().density()) + 0.5f);

        ImageConfig spec = new ImageConfig(bitmapConfig, null, false, width - horizontalMargins, null, null, null, null, null, null, null);

        return pool.create(spec);
    }

    public ImageLoadingState createLoadingState() {
        return new ImageLoadingState(pool);
    }

    public ImageRequestFactory createDefaultRequest() {
        ImageConfig spec = new ImageConfig(null, null, null, null, null, null, null, null, null, null, null);
        return pool.create(spec);
    }

    public ImageRequestBuilder createMaxSizeRequest() {
        // The same pixel size is used for both width and height, so the request is bounded by a
        // square.
        int maxSize = LocaleResourceCache.getCurrentResources().getDimensionPixelSize(DimenResIds.dimenImport);
        return pool.create(new ImageConfig(null, null, true, maxSize, maxSize, null, null, true, null, null, null));
    }

    public MarkwonPlugin loadBitmap(ImageSource url) {
        url.getClass();
        // ARGB_8888 keeps full colour and alpha, unlike the RGB_565 used for padded requests. The
        // url is null-checked before the request is built and rendered into a Markwon plugin.
        ImageConfig config = new ImageConfig(Bitmap.Config.ARGB_8888, null, false, null, null, null, null, null, null, ResourceIds9.resourceIdN, null);

        ImageRequestFactory request = pool.create(config);
        return BitmapMarkupRenderer.create(CoreApp.Companion.getInstance(), request, url);
    }
}
