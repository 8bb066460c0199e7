package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Makes the view callback that shows a chain's visible items on an anchor view (ChainBuilder's
 * default is ContextualFactory, a popup menu).
 */
public interface ViewFactory2 {
    ViewCallback create(ChainBuilder owner, Context context, Host actionView, List<? extends TitledItem> items);
}
