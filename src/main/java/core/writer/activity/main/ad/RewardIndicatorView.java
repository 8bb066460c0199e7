/*
 * Draws an animated background behind a FrameLayout while a reward is running. The view delegates
 * to one of two state objects held in a StateHolder. setActive swaps between the idle and active
 * state classes, and setRunning records a running flag on whichever state is current. In the
 * active state, an endlessly repeating overshoot animator grows the inset of a FillDrawable
 * background while that flag is true. The holder is created in onFinishInflate, so setActive and
 * setRunning must not be called before inflation completes.
 */
package core.writer.activity.main.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.lib.util.StateHolder;
import core.writer.R;
import core.writer.util.Toaster;
import core.writer.view.FillDrawable;

public class RewardIndicatorView extends FrameLayout{

    /**
     * Created in onFinishInflate; its callback hands every applied state a reference back to this
     * view.
     */
    private StateHolder<IndicatorState> stateHolder;
    @BindView
    ImageView imgView;

    public static final String TAG = "RewardIndicatorView";

    public RewardIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window forces the idle state, so the active state's onExit cancels the
        // animator.
        setActive(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // applyState is the callback the holder receives, so a state gets its indicator and logTag
        // from attachTo.
        stateHolder = new StateHolder<>(this::applyState);
        stateHolder.setState(IdleIndicatorState.class);
    }

    private void applyState(IndicatorState state) {
        state.attachTo(this);
    }

    public void setActive(boolean active){
        stateHolder.getState().switchState(active);
    }

    public void setRunning(boolean isRunning){
        stateHolder.getState().setActiveFlag(isRunning);
    }

    public static class IdleIndicatorState extends IndicatorState {

    }

    public static class ActiveIndicatorState extends IndicatorState{

        private ValueAnimator animator;
        private FillDrawable fillDrawable;

        @Override
        public void onEnter(Object args) {
            super.onEnter(args);
            // The animator and drawable are built only on the first entry of this state instance
            // and are reused on any later entry.
            if (animator == null) {
                // The inset animates from 0 up to 40% of the toolbar height; for example, a 56 px
                // toolbar gives a maximum of 22.4 px.
                final float maxOffset = Toaster.get().getDimen(R.dimen.toolbar_height) * 0.4f;

                final int bgColor = Toaster.get().getColor(R.color.core_white_alpha_2);
                fillDrawable = new FillDrawable();
                fillDrawable.setColor(bgColor);
                indicator.setBackground(fillDrawable);

                animator = ValueAnimator.ofFloat(0, maxOffset);
                animator.addUpdateListener(this::updateProgress);
                animator.setDuration(1000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                // A tension of 1.5 makes each cycle overshoot past maxOffset before settling.
                animator.setInterpolator(new OvershootInterpolator(1.5f));
            }
            // active was already set from the entry argument by super.onEnter, so this starts the
            // animator only when the state was entered with TRUE.
            setActiveFlag(active);
        }

        private void updateProgress(ValueAnimator animator) {
            final Float value = (Float) animator.getAnimatedValue();
            fillDrawable.setInset(value);
        }

        @Override
        public void onExit() {
            super.onExit();
            animator.cancel();
        }

        @Override
        void setActiveFlag(boolean active) {
            super.setActiveFlag(active);
            // Starts or cancels only on a real change, so repeated calls with the same flag do not
            // restart the animation.
            if (active && !animator.isRunning()){
                animator.start();
            } else if (!active && animator.isRunning()){
                animator.cancel();
            }
        }
    }

    public static abstract class IndicatorState extends StateHolder.StateHolderItem {

        String logTag;
        RewardIndicatorView indicator;
        boolean active;

        void attachTo(RewardIndicatorView indicator){
            this.indicator = indicator;
            // Gives a per-state tag, for example "RewardIndicatorView_ActiveIndicatorState".
            this.logTag = TAG + "_" + getClass().getSimpleName();
        }

        @Override
        public void onEnter(Object args) {
            super.onEnter(args);
            // Only Boolean.TRUE counts as active; null or any other argument leaves the flag
            // false.
            this.active = Boolean.TRUE.equals(args);
        }

        void switchState(boolean active){
            final Class<? extends IndicatorState> clz = active ? ActiveIndicatorState.class : IdleIndicatorState.class;
            // Nothing happens when the requested class is already current. Otherwise the current
            // running flag is carried over as the entry argument. Example: setRunning(true) while
            // idle, then setActive(true), calls switchTo(Active, true), and onEnter starts the
            // animator.
            if (!(this.getClass() == clz)){
                switchTo(clz,this.active);
            }
        }

        void setActiveFlag(boolean active){
            // In the idle state this only remembers the flag, so it can be passed along on the
            // next switch.
            this.active = active;
        }
    }
}
