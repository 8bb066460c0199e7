/*
 * Handles BannerView instances under the "unity" banner slot: matches accepts only BannerView
 * objects, and destroyView runs the base cleanup before destroying the banner.
 */
package unnamed;

import com.unity3d.services.banners.BannerView;

public final class UnityBannerAd extends BaseTypedTask<BannerView> {

    @Override
    public void destroyView(BannerView instance) {
        super.destroyView(instance);
        instance.destroy();
    }

    public UnityBannerAd() {
        super("unity", Category.BANNER);
    }

    @Override
    public boolean matches(Object instance) {
        return instance instanceof BannerView;
    }
}
