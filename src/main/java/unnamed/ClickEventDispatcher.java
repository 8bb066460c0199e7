/*
 * Forwards product list clicks to the ProductEvents handler, which events() looks up again on
 * every click, after checking that each argument is non-null.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ClickEventDispatcher extends ProductListFragment implements View.OnClickListener {
    @Override
    public void onProcessClicked(FragmentActivity activity, View view, AbstractAdSpec spec) {
        activity.getClass();
        view.getClass();
        spec.getClass();
        ProductEvents productEvents = events().get(ProductEvents.class);
        // Process clicks and offer clicks take the same path: both end in onSpecClicked with the
        // clicked spec.
        productEvents.onSpecClicked(spec);
    }

    @Override
    public void onOfferClicked(FragmentActivity activity, View view, AbstractAdSpec spec) {
        activity.getClass();
        view.getClass();
        spec.getClass();
        ProductEvents productEvents = events().get(ProductEvents.class);
        productEvents.onSpecClicked(spec);
    }

    @Override
    public void onCheckClicked(FragmentActivity activity, View view) {
        activity.getClass();
        view.getClass();
        ProductEvents productEvents = events().get(ProductEvents.class);
        // The check click carries no spec, so only the bare event is forwarded.
        productEvents.onCheckClicked();
    }
}
