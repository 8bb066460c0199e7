/*
 * Shows tuner components taken from the fragment's event components in a tabbed ViewPager2 whose
 * height is animated by a ViewHeightAnimator. Views are bound lazily by id, and onRestoreState
 * wires the toggle and reset buttons and registers for back presses. The tabs and animator are
 * built once, on the first toggle that finds data in the DataSource component. Each later toggle
 * animates the pager, and when an animation ends the toggle rotation and the visibility of the
 * reset button and tab strip are updated.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import core.writer.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TunersFragment
extends BindingFragment
implements KeyDispatcher.BackListener {
    /**
     * Read once from an integer resource through the AppContext2 instance when the class is
     * initialised, and used as the length of the pager animation.
     */
    public static final int ANIMATION_DURATION;
    public static final Companion COMPANION;
    /**
     * Null until setupTabs runs; toggleTuners and onBackPressed both treat a null animator as
     * nothing to do.
     */
    public ViewHeightAnimator panelAnimator;
    public final LazyView tabLayout$delegate = ViewBinder2.bindDefault(this, R.id.stats_tabs, null, 2, null);
    public final LazyView toggleBtn$delegate = ViewBinder2.bindDefault(this, R.id.toggle_panel_line, null, 2, null);
    public final LazyView tunersContainer$delegate = ViewBinder2.bindDefault(this, R.id.tuners_container, null, 2, null);
    /**
     * Cached on the first getTuners call; null means the lookup has not run yet.
     */
    public List<? extends LifecycleCallbacks> tuners;
    public final LazyView resetBtn$delegate = ViewBinder2.bindDefault(this, R.id.reset_btn, null, 2, null);
    public final LazyView viewPager$delegate = ViewBinder2.bindDefault(this, R.id.tuner_view, null, 2, null);
    /**
     * Also acts as the flag that makes setupTabs run only once.
     */
    public TabPagerAdapter tunerAdapter;
    public static final KProperty<Object>[] PROPERTIES;

    static {
        // The order differs from field order: tunersContainer 0, toggleBtn 1, tabLayout 2,
        // viewPager 3, resetBtn 4. Each getter hard-codes its index here.
        PROPERTIES = new KProperty[]{new PropertyReference1Impl(TunersFragment.class, "tunersContainer", "getTunersContainer()Landroid/view/View;", 0), new PropertyReference1Impl(TunersFragment.class, "toggleBtn", "getToggleBtn()Landroid/widget/ImageButton;", 0), new PropertyReference1Impl(TunersFragment.class, "tabLayout", "getTabLayout()Lcom/google/android/material/tabs/TabLayout;", 0), new PropertyReference1Impl(TunersFragment.class, "viewPager", "getViewPager()Landroidx/viewpager2/widget/ViewPager2;", 0), new PropertyReference1Impl(TunersFragment.class, "resetBtn", "getResetBtn()Landroid/view/View;", 0)};
        COMPANION = new Companion(null);
        ANIMATION_DURATION = AppContext2.getInstance().getInteger(R.integer.animation_duration);
    }

    private final TabLayout getTabLayout() {
        return (TabLayout)this.tabLayout$delegate.getValue(this, PROPERTIES[2]);
    }

    public final ImageButton getToggleBtn() {
        return (ImageButton)this.toggleBtn$delegate.getValue(this, PROPERTIES[1]);
    }

    public final View getTunersContainer() {
        return (View)this.tunersContainer$delegate.getValue(this, PROPERTIES[0]);
    }

    public final View getResetBtn() {
        return (View)this.resetBtn$delegate.getValue(this, PROPERTIES[4]);
    }

    private final ViewPager2 getViewPager() {
        return (ViewPager2)this.viewPager$delegate.getValue(this, PROPERTIES[3]);
    }

    /**
     * Looks up LifecycleCallbacks components on first use, passing false, and caches the list, so
     * components added after that first call are not picked up.
     */
    public final List<LifecycleCallbacks> getTuners() {
        List list = this.tuners;
        if (list == null) {
            list = this.events().filterComponents(LifecycleCallbacks.class, false);
            this.tuners = list;
        }
        return list;
    }

    /**
     * Only tuners that are RewardItemView instances reach the adapter, so tuners of other types
     * get no tab. The same adapter drives both the pager and the TabLayoutMediator that links tabs
     * to pages on attach.
     */
    public final void setupTabs() {
        if (this.tunerAdapter != null) {
            return;
        }
        Iterable tuners = this.getTuners();
        ArrayList collection = new ArrayList<>();
        for (Object tuner : tuners) {
            if (tuner instanceof RewardItemView) {
                collection.add(tuner);
            }
        }
        TabPagerAdapter adapter = new TabPagerAdapter(collection);
        this.tunerAdapter = adapter;
        this.getViewPager().setAdapter(adapter);
        TabLayout tabLayout = this.getTabLayout();
        ViewPager2 viewPager = this.getViewPager();
        new TabLayoutMediator(tabLayout, viewPager, adapter).attach();
        ViewPager2 animatedPager = this.getViewPager();
        int duration = ANIMATION_DURATION;
        this.panelAnimator = new ViewHeightAnimator(animatedPager, duration){

            @Override
            public void onAnimationEnd(Animator animator) {
                animator.getClass();
                super.onAnimationEnd(animator);
                // When collapsed: toggle rotated 180 degrees, reset button hidden, tabs shown.
                // Otherwise: rotation 0, reset button shown, tabs hidden. INVISIBLE keeps each
                // view's layout space.
                TunersFragment.accessToggleBtn(TunersFragment.this).setRotation(this.isCollapsed() ? 180.0f : 0.0f);
                TunersFragment.accessResetBtn(TunersFragment.this).setVisibility(this.isCollapsed() ? View.INVISIBLE : View.VISIBLE);
                TunersFragment.accessTabLayout(TunersFragment.this).setVisibility(!this.isCollapsed() ? View.INVISIBLE : View.VISIBLE);
            }
        };
    }

    public final void toggleTuners() {
        // Does nothing until the DataSource has data. setupTabs runs first so the animator exists
        // before toggle is called.
        if (this.events().requireComponent(DataSource.class).getData() != null) {
            this.setupTabs();
            ViewHeightAnimator animator = this.panelAnimator;
            if (animator != null) {
                animator.toggle();
            }
        }
    }

    /**
     * Click handler that null-checks the view and otherwise ignores it, returning Unit to fit the
     * Kotlin function type.
     */
    public static Unit onToggleClicked(TunersFragment tunersFragment, View view) {
        view.getClass();
        tunersFragment.toggleTuners();
        return Unit.INSTANCE;
    }

    public static Unit onResetClicked(TunersFragment tunersFragment, View view) {
        view.getClass();
        tunersFragment.events().requireComponent(DataSource.class).reset();
        return Unit.INSTANCE;
    }

    /**
     * Consumes back only while the animator reports collapsed, and toggles it in that case;
     * otherwise returns false so other back handling runs.
     */
    @Override
    public boolean onBackPressed() {
        ViewHeightAnimator animator = this.panelAnimator;
        if (animator != null && animator.isCollapsed()) {
            this.toggleTuners();
            return true;
        }
        return false;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        Object owner = this.getOwner();
        KeyDispatcherHost holder = owner instanceof KeyDispatcherHost ? (KeyDispatcherHost)owner : null;
        if (holder != null) {
            // Key handling is registered only when the owner is a KeyDispatcherHost.
            holder.getKeyDispatcher().register(this, null);
        }
        // Applies bottom insets to the tuners container, then gives both buttons throttled click
        // actions that call the handlers above.
        InsetsSetup.setupBottom().attachTo(this.getTunersContainer());
        ViewExtensionsKt.setThrottledClickAction$default(this.getToggleBtn(), 0L, (Function1<View, Unit>) view -> onToggleClicked(this, view), 1, null);
        ViewExtensionsKt.setThrottledClickAction$default(this.getResetBtn(), 0L, (Function1<View, Unit>) view -> onResetClicked(this, view), 1, null);
    }

    /**
     * These static accessors let the anonymous animator subclass reach this fragment's view
     * getters, including the private getTabLayout.
     */
    public static final ImageButton accessToggleBtn(TunersFragment tunersFragment) {
        return tunersFragment.getToggleBtn();
    }

    public static final View accessResetBtn(TunersFragment tunersFragment) {
        return tunersFragment.getResetBtn();
    }

    public static final TabLayout accessTabLayout(TunersFragment tunersFragment) {
        return tunersFragment.getTabLayout();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
