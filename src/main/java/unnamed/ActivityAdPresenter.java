package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class ActivityAdPresenter extends BannerAd {

    public ActivityAdPresenter(Context context,
            String adUnitId,
            List<? extends AdLoaderBase<?>> adLoaders) {
        super(context, adUnitId, adLoaders);
    }

    /**
     * Shows the loaded ad in the given activity if the activity is not finishing.
     *
     * @return True if a valid ad was shown successfully.
     */
    public final boolean showAd(Activity activity) {
        LoadedAd loadedAd = getLoadedAd();
        if (loadedAd == null) {
            return false;
        }

        // A null or finishing activity leaves the loaded ad unshown and returns false, as when
        // nothing is loaded.
        if (activity != null && !activity.isFinishing()) {
            // The result of getOpt is cast to AdLoaderBase; any other type throws
            // ClassCastException.
            NamedFilter filter = loadedAd.getOpt();
            ((AdLoaderBase) filter).loadAd(loadedAd, loadedAd.getAdObject(), activity, getRequestInfo());
            return true;
        }

        return false;
    }
}
