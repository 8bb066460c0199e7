package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Makes a widget's view and lays it into its container (WidgetPresenter's config). */
public interface ViewHolderFactory {
    View createView();

    void addView(ViewGroup viewGroup, View view);

    default float getAlpha() {
        return 1f;
    }
}
