/*
 * Fills a container view with cards from every CardBinder component that events() reports, once
 * the view is created. The scroll view and the container are bound lazily through delegates, and
 * nested scrolling is enabled on the scroll view when it is bound. Cards that are disabled or
 * produce no view are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContainerFragment extends BaseFragment3 {
    /**
     * Property descriptors handed to the lazy delegates' getValue; index 1 is the container, so
     * the order must match getContainer.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(ContainerFragment.class,
            "scrollView", "getScrollView()Landroidx/core/widget/NestedScrollView;", 0),
            new PropertyReference1Impl(ContainerFragment.class, "container", "getContainer()Landroid/view/ViewGroup;", 0)};
    public final LazyView scrollView = bind(ResourceIds11.scrollView, ContainerFragment::enableNestedScrolling);
    public final LazyView container = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);

    public static Unit addCardView(ContainerFragment fragment, int topMargin, CardBinder card) {
        card.getClass();
        // A disabled card never has createView called.
        if (!card.isEnabled()) {
            return Unit.INSTANCE;
        }
        View view = card.createView(fragment.getContainer());
        if (view == null) {
            return Unit.INSTANCE;
        }
        // Views without layout params get full width and a top margin
        if (view.getLayoutParams() == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            fragment.getContainer().addView(view, params);
        } else {
            fragment.getContainer().addView(view);
        }
        return Unit.INSTANCE;
    }

    public static Unit enableNestedScrolling(NestedScrollView view) {
        view.getClass();
        view.setNestedScrollingEnabled(true);
        return Unit.INSTANCE;
    }

    private ViewGroup getContainer() {
        return (ViewGroup) this.container.getValue(this, PROPERTIES[1]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Converts 10 dp to pixels with rounding: at density 2.0, 10 * 2.0 + 0.5 = 20.5 truncates
        // to 20; at density 1.5, 15.5 gives 15.
        int px = (int) ((10 * DisplayProperties.Companion.getOrCreate().getDensity()) + 0.5f);
        events().forEachComponent(CardBinder.class, card -> addCardView(this, px, card));
    }
}
