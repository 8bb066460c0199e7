/*
 * Reuses the small-banner loading and showing logic, but requests rectangular banners from each
 * AdSource and uses its own tag prefix.
 */
package core.writer.ad.requester;

import android.content.Context;

import core.writer.ad.AdSource;

import java.util.List;

public class RectBannerRequester extends SmallBannerRequester {
    public static final String TAG_RECT;

    static {
        TAG_RECT = "RectBannerRequester";
    }

    public RectBannerRequester(Context context, String name, List<AdSource> sources) {
        // Goes through the package-private constructor so the tag starts with TAG_RECT rather than
        // the small-banner TAG.
        super(TAG_RECT, context, name, sources);
    }

    @Override
    protected AdSource.AdRequestSource createRequest(AdSource source, String name) {
        return source.rectBanner(name);
    }
}
