/*
 * Implements ViewFactory2 by building a new PopupMenuPresenter on each call, passing all four
 * arguments through unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContextualFactory implements ViewFactory2 {
    @Override
    public PopupMenuPresenter create(ChainBuilder owner, Context context, Host actionView, List<? extends TitledItem> listener) {
        return new PopupMenuPresenter(owner, context, actionView, listener);
    }
}
