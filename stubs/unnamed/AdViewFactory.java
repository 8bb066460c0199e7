// Stand-in for the app's ad service: makes the view of a filled ad of the networks it accepts.
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface AdViewFactory<T> {
    boolean accepts(AdUnit unit, Object ad);

    View createView(LayoutInflater inflater, ViewGroup parent, Context context, Object ad, ViewMaker maker, Object payload);
}
