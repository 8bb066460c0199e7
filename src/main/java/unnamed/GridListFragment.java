/*
 * Base dialog fragment that shows a grid: a RatioRecyclerView inside a FrameLayout, both resolved
 * through ViewBindingDelegate and indexed by the delegates array. The constructor turns 10dp into
 * pixels and halves it. onCreate applies the base dialog style with no dimming. onViewCreated pads
 * the container top and bottom and the list left and right by the half padding, then passes the
 * span count, default 2, and ratio, default 3.2, to RatioCalculator.applyRatio. Subclasses can
 * change layout by overriding the getters.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.ratio.RatioRecyclerView;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class GridListFragment extends BaseDialogFragment2 {
    /**
     * Index 0 describes container and index 1 describes recyclerView, matching the lookups in
     * getContainer and getRecyclerView.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]
        {new PropertyReference1Impl(GridListFragment.class, "container", "getContainer()Landroid/widget/FrameLayout;", 0),
            new PropertyReference1Impl(GridListFragment.class, "recyclerView", "getRecyclerView()Lcore/kit/widget/ratio/RatioRecyclerView;", 0)};

    public final LazyView containerDelegate;
    public final float ratio;
    public final LazyView recyclerDelegate;
    public final int padding;
    public final int sidePadding;
    public final int spanCount;
    public final int layoutId;

    public GridListFragment() {
        this.ratio = 3.2F;
        // 10dp converted to pixels
        this.padding = (int) (10.0F * ScreenMetrics.instance.current().getDensity() + 0.5F);
        // Integer division: 28 gives 14, 27 gives 13.
        this.sidePadding = this.getPadding() / 2;
        this.spanCount = 2;
        this.layoutId = LayoutIds.fragmentGridList;
        this.containerDelegate = ViewBindingDelegate.bindView(this, ActionIds.container, null, 2, null);
        this.recyclerDelegate = ViewBindingDelegate.bindView(this, ActionIds.recyclerView, null, 2, null);
    }

    public final FrameLayout getContainer() {
        return (FrameLayout)this.containerDelegate.getValue(this, delegates[0]);
    }

    public int getHalfPadding() {
        return this.sidePadding;
    }

    public final RatioRecyclerView getRecyclerView() {
        return (RatioRecyclerView)this.recyclerDelegate.getValue(this, delegates[1]);
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    public int getPadding() {
        return this.padding;
    }

    public float getRatio() {
        return this.ratio;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleDefaults.applyBaseStyle(this.getDialogStyle());
        // Runs after applyBaseStyle, so the zero dim amount wins over whatever the base style set.
        this.getDialogStyle().setDimAmount(0.0F);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // Half padding on both axes, vertical on the container and horizontal on the list.
        this.getContainer().setPadding(0, this.getHalfPadding(), 0, this.getHalfPadding());
        this.getRecyclerView().setPadding(this.getHalfPadding(), 0, this.getHalfPadding(), 0);
        RatioCalculator.applyRatio(this.getRecyclerView(), this.getSpanCount(), this.getRatio(), 1.0F);
        RecyclerView.ItemAnimator itemAnimator = this.getRecyclerView().getItemAnimator();
        // The animator is null when none is set. A zero change duration makes item changes show at
        // once instead of animating.
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0L);
        }

    }
}
