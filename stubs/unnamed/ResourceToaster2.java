// Stand-in for the app's ad service: the banner view maker, which shows a filled banner ad that
// is already a view (as the networks' banner views are). The ad SDK stand-ins fill none.
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ResourceToaster2 implements AdViewFactory<View> {
    @Override
    public boolean accepts(AdUnit unit, Object ad) {
        return ad instanceof View;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Context context, Object ad, ViewMaker maker, Object payload) {
        return (View) ad;
    }
}
