/*
 * Abstract base for loaders of one ad type, built from a name and an ad format that must both be
 * non-null; subclasses implement loadAd with a ResultHandler callback.
 */
package unnamed;

import android.app.Activity;

public abstract class AdLoaderBase<Ad> extends NamedFilter<Ad> {
    public abstract void loadAd(LoadedAd ctx, Ad value, Activity activity, ResultHandler callback);

    public AdLoaderBase(String name, AdFormat2 adFormat) {
        super(name, adFormat);
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (adFormat == null) {
            throw new NullPointerException("adFormat");
        }
    }
}
