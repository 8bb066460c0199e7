/*
 * Hosts one view as a hideable bottom sheet inside a lazily built CoordinatorLayout, configured
 * from a SheetStyle. The wrapper registers itself as the sheet's callback: slide offsets drive the
 * ProgressDrawable background's fraction, and reaching STATE_HIDDEN runs onHideListener.
 * setSheetId and setOnStateChangedListener are read during wrapView, so they must be called before
 * it, and wrapView may run only once per instance. When SheetStyle asks for round clipping, the
 * container clips to rounded corners and re-applies 16dp margins plus window insets whenever
 * insets are dispatched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hosts a view as a bottom sheet inside a CoordinatorLayout.
 */
public final class BottomSheetWrapper extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Run from onStateChanged each time the sheet reaches STATE_HIDDEN.
     */
    public Function0<Unit> onHideListener;
    public View child;
    public BehaviorAttacher attacher;
    /**
     * Invoked once inside wrapView with the new behavior, before the view is added, so it can tune
     * the behavior.
     */
    public UnaryFunction<? super BottomSheetBehavior<View>, Unit> stateCallback;
    /**
     * Created at most once by applyBackground; onSlide updates its fraction afterwards.
     */
    public ProgressDrawable backgroundDrawable;
    public BottomSheetBehavior<View> behavior;
    /**
     * Id of a descendant that createBehavior looks up; a ViewPager or ViewPager2 there selects a
     * pager-aware behavior.
     */
    public Integer sheetId;

    public CoordinatorLayout coordinatorLayout;

    public final Context context;
    public final SheetStyle config;

    public interface BehaviorAttacher {

        void attach(ViewPagerBottomSheetBehavior<View> behavior);
    }

    /**
     * Margin is 16dp rounded to pixels: at density 2.0, 16*2+0.5=32.5 gives 32. Top and bottom
     * then add rect.top and rect.bottom, start and end stay at 32, and a null rect counts as zero
     * insets.
     */
    public static Unit applyMargins(Rect rect, ViewGroup.MarginLayoutParams params) {
        params.getClass();
        params.setMarginStart((int) (16.0F * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F));
        params.topMargin = (rect != null ? rect.top : 0) + params.getMarginStart();
        params.setMarginEnd(params.getMarginStart());
        params.bottomMargin = (rect != null ? rect.bottom : 0) + params.getMarginStart();
        return Unit.INSTANCE;
    }

    public static void hideOnClick(BottomSheetWrapper bottomSheetWrapper, View view) {
        bottomSheetWrapper.hideSheet();
    }

    /**
     * Bit 2 of the mask replaces layoutParams with match-parent params on both axes; handler is
     * ignored.
     */
    public static void wrapViewDefault(BottomSheetWrapper bottomSheetWrapper, View view, CoordinatorLayout.LayoutParams layoutParams, int mask, Object handler) {
        if ((mask & 2) != 0) {
            layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomSheetWrapper.wrapView(view, layoutParams);
    }

    public BottomSheetWrapper(Context context, SheetStyle config) {
        context.getClass();
        config.getClass();
        this.context = context;
        this.config = config;
    }
    
    /**
     * Views without margin layout params are left untouched; requestLayout makes the new margins
     * take effect.
     */
    public final void applyInsets(View view, Rect rect) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            applyMargins(rect, (ViewGroup.MarginLayoutParams) view.getLayoutParams());
            view.requestLayout();
        }
    }
    
    public final void applyBackground(int overlayColor, int strokeColor) {
        // Runs only after wrapping and only once. Starting expanded with round animation sets
        // fraction 0, matching what onSlide gives at offset 1 (1-1=0).
        if (backgroundDrawable == null && isWrapped()) {
            ProgressDrawable progressDrawable = new ProgressDrawable();
            ProgressDrawable.State state = progressDrawable.getState();
            state.reset();
            state.setColor(overlayColor);
            state.setStrokeColor(strokeColor);
            if (config.getStartState() == BottomSheetBehavior.STATE_EXPANDED && config.getRoundAnimEnabled()) {
                state.setFraction(0.0F);
            }
            state.build();
            getChild().setBackground(progressDrawable);
            backgroundDrawable = progressDrawable;
        }
    }
    
    public static void applyBackgroundDefault(BottomSheetWrapper bottomSheetWrapper, int overlayColor, int strokeColor, int mask, Object handler) {
        if ((mask & 2) != 0) {
            // Bit 2 of the mask forces a zero stroke color, as wrapView uses it.
            strokeColor = 0;
        }
        bottomSheetWrapper.applyBackground(overlayColor, strokeColor);
    }
    
    public final CoordinatorLayout createContainer() {
        if (!config.getRoundClip()) {
            return new CoordinatorLayout(context);
        }
        // The clipped variant rounds both corner and edge radius with the same sheetCornerRadius
        // dimension.
        ClippingCoordinatorLayout container = new ClippingCoordinatorLayout(context);
        float cornerRadius = LocaleResourceCache.getCurrentResources().getDimension(DimenResIds.sheetCornerRadius);
        PathLayer clipHelper = container.getClipHelper();
        RoundedPathShape shape = new RoundedPathShape();
        shape.setCornerRadius(cornerRadius);
        shape.setEdgeRadius(cornerRadius);
        clipHelper.setResetter(new DedupPathSink(shape));
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Margins are applied immediately with zero insets, then again with real insets from the
        // listener below.
        applyInsetsDefault(this, container, null, 1, null);
        InsetsListenerHelper.addInsetsListener(container, new ViewOffsetHelper2() {
            @Override
            public void applyRect(View view, Rect rect) {
                view.getClass();
                rect.getClass();
                applyInsetsTo(BottomSheetWrapper.this, view, rect);
            }
        });
        return container;
    }

    public static void applyInsetsDefault(BottomSheetWrapper bottomSheetWrapper, View view, Rect rect, int mask, Object handler) {
        // Bit 1 of the mask drops the rect so the margins use zero insets.
        if ((mask & 1) != 0) {
            rect = null;
        }
        bottomSheetWrapper.applyInsets(view, rect);
    }

    public static final void applyInsetsTo(BottomSheetWrapper bottomSheetWrapper, View view, Rect rect) {
        bottomSheetWrapper.applyInsets(view, rect);
    }

    /**
     * Returns false when not wrapped or already hidden. Returns true when already settling (the
     * state is left alone) or after STATE_HIDDEN is passed to setState.
     */
    public final boolean hideSheet() {
        BottomSheetBehavior<View> sheet;
        if (!isWrapped()) {
            return false;
        }

        if (behavior == null) {
            Objects2.throwUninitialized("behavior");
            sheet = null;
        } else {
            sheet = behavior;
        }

        int state = sheet.getState();
        if (state != BottomSheetBehavior.STATE_HIDDEN) {
            if (state == BottomSheetBehavior.STATE_SETTLING) {
                return true;
            }

            BottomSheetBehavior<View> sheet2;
            BottomSheetBehavior<View> bottomSheetBehavior = behavior;
            if (bottomSheetBehavior == null) {
                Objects2.throwUninitialized("behavior");
                sheet2 = null;
            } else {
                sheet2 = bottomSheetBehavior;
            }

            sheet2.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }

    /**
     * Only a pager-aware behavior is refreshed; a plain BottomSheetBehavior returns without
     * change. It needs wrapView to have set behavior.
     */
    public final void refreshViewPager() {
        BottomSheetBehavior<View> sheet = behavior;
        if (sheet == null) {
            Objects2.throwUninitialized("behavior");
            sheet = null;
        }

        ViewPagerBottomSheetBehavior<View> behavior = sheet instanceof ViewPagerBottomSheetBehavior ? (ViewPagerBottomSheetBehavior<View>) sheet : null;
        if (behavior == null) {
            return;
        }
        behavior.updateScrollingChild();
    }
    
    public final BottomSheetBehavior<View> createBehavior(View view) {
        Number id = sheetId;
        View findViewById = id != null ? view.findViewById(id.intValue()) : null;
        if (findViewById instanceof ViewPager || findViewById instanceof ViewPager2) {
            ViewPagerBottomSheetBehavior<View> bottomSheetBehavior = new ViewPagerBottomSheetBehavior<>(context, null);
            BehaviorAttacher attacher = this.attacher;
            if (attacher != null) {
                // The attacher is only called for the pager-aware behavior; a plain behavior
                // ignores it.
                attacher.attach(bottomSheetBehavior);
            }
            return bottomSheetBehavior;
        }

        return new BottomSheetBehavior<>(context, null);
    }
    
    public final View getChild() {
        View child = this.child;
        if (child != null) {
            return child;
        }
        Objects2.throwUninitialized("child");
        return null;
    }

    public final CoordinatorLayout getCoordinatorLayout() {
        // The first call builds the container and caches it, so later calls return the same
        // layout.
        return coordinatorLayout != null ? coordinatorLayout : (coordinatorLayout = createContainer());
    }

    /**
     * Both fields are assigned together at the end of a successful wrapView.
     */
    public final boolean isWrapped() {
        return child != null && behavior != null;
    }
    
    @Override
    public void onSlide(View view, float f) {
        view.getClass();
        // Negative offsets (between collapsed and hidden) are ignored; at offset 0.25 the fraction
        // becomes 0.75.
        if (config.getRoundAnimEnabled() && !(f < 0.0F)) {
            ProgressDrawable progressDrawable = backgroundDrawable;
            if (progressDrawable != null) {
                progressDrawable.getState().setFraction(1.0F - f);
            }
        }
    }

    @Override
    public void onStateChanged(View view, int i) {
        view.getClass();
        if (i == BottomSheetBehavior.STATE_HIDDEN) {
            Function0<Unit> thunk = this.onHideListener;
            if (thunk != null) {
                thunk.invoke();
            }
        }
    }

    public final void setChild(View view) {
        view.getClass();
        this.child = view;
    }

    /**
     * Also makes a tap on the container hide the sheet, creating the container if it does not
     * exist yet.
     */
    public final void setOnHideListener(Function0<Unit> listener) {
        listener.getClass();
        onHideListener = listener;
        getCoordinatorLayout().setOnClickListener(view -> hideOnClick(this, view));
    }

    public final void setOnStateChangedListener(UnaryFunction<? super BottomSheetBehavior<View>, Unit> listener) {
        stateCallback = listener;
    }

    /**
     * Must precede wrapView, because createBehavior reads both values while wrapping.
     */
    public final void setSheetId(int id, BottomSheetWrapper.BehaviorAttacher helper) {
        sheetId = id;
        attacher = helper;
    }

    public final void wrapView(View view, CoordinatorLayout.LayoutParams layoutParams) {
        view.getClass();
        layoutParams.getClass();
        if (!isWrapped()) {
            BottomSheetBehavior<View> bottomSheetBehavior = createBehavior(view);
            bottomSheetBehavior.setSkipCollapsed(config.getSkipCollapsed());
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(config.getStartState());
            bottomSheetBehavior.addBottomSheetCallback(this);
            // The behavior is attached through the layout params, so it applies once addView below
            // inserts the view.
            layoutParams.setBehavior(bottomSheetBehavior);
            UnaryFunction<? super BottomSheetBehavior<View>, Unit> unaryFunction = stateCallback;
            if (unaryFunction != null) {
                unaryFunction.invoke(bottomSheetBehavior);
            }

            getCoordinatorLayout().addView(view, layoutParams);
            behavior = bottomSheetBehavior;
            setChild(view);
            Integer num = config.getBgRes();
            if (num != null) {
                // A background resource takes precedence; the round background color is used only
                // when no resource is configured.
                view.setBackgroundResource(num.intValue());
                return;
            }
            Number roundBackgroundColor = config.getRoundBackgroundColor();
            if (roundBackgroundColor != null) {
                applyBackgroundDefault(this, roundBackgroundColor.intValue(), 0, 2, null);
            }
            return;
        }
        // A second wrap attempt goes to Errors3.fail instead of replacing the existing sheet.
        Errors3.fail("Wrap methods could only be called once");
    }
}
