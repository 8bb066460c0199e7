/*
 * Plays a star animation and then records that the app has been rated. showStars fills the stars
 * one by one, 160 ms apart. The last child is scaled up and then back down, and a second later the
 * container fades out. When the fade ends, the rate state is reset, rated is stored as true and
 * the activity finishes.
 */
package core.writer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import app.framework.async.Runs;
import app.framework.ui.event.Events;
import app.writer.anim.AnimationEndListener;
import app.writer.base.BaseActivity;
import app.writer.setting.AppSettings;
import app.writer.util.ToastUtil;

import core.writer.R;

import np.Guard;

public class FiveStarsActivity extends BaseActivity {
    @BindView
    public ViewGroup container;

    /**
     * The start is delayed by 500 ms; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it,
     * and the screen is kept out of the recents list.
     */
    public static void launch(final Context context) {
        Runs.postDelayed(() -> {
            Intent intent = new Intent(context, FiveStarsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }, 500);
    }

    private void showNextStar(int index) {
        showStars(index + 1);
    }

    private void pulseLastStar(final AppCompatImageView star, Void unused) {
        // Reverses the 0.6 scale-up from showStars, so the star returns to its earlier size.
        star.animate().scaleXBy(-0.6f).scaleYBy(-0.6f).start();
        rootView().postDelayed(this::fadeContainer, 1000);
    }

    private void finishRating(Void unused) {
        markRated();
        finish();
    }

    private void fadeContainer() {
        // alphaBy(-1f) takes a fully opaque container down to transparent.
        ViewPropertyAnimator animator = container.animate()
                .alphaBy(-1f);
        AnimationEndListener listener = new AnimationEndListener();
        listener.setEndCallback(this::finishRating);
        animator.setListener(listener);
        animator.start();
    }

    public final void markRated() {
        AppSettings.instance().getRateState().reset();
        AppSettings.instance().setRated(true);
    }

    public void showStars(int index) {
        // Every child before the last gets a gold star and schedules the next index; with five
        // children, indices 0 to 3 chain at 160 ms steps and index 4 takes the scaling branch.
        if (index < container.getChildCount() - 1) {
            final AppCompatImageView star = (AppCompatImageView) container.getChildAt(index);
            star.setImageResource(R.drawable.svg_md_ic_star);
            star.setImageTintList(ToastUtil.instance().getColorStateList(R.color.gold));
            rootView().postDelayed(() -> showNextStar(index), 160);
        } else {
            final AppCompatImageView star = (AppCompatImageView) container.getChildAt(index);
            star.setImageResource(R.drawable.svg_md_ic_star);
            star.setImageTintList(ToastUtil.instance().getColorStateList(R.color.gold));
            ViewPropertyAnimator animator = star.animate()
                    .scaleXBy(0.6f).scaleYBy(0.6f);
            AnimationEndListener listener = new AnimationEndListener();
            listener.setEndCallback(unused -> pulseLastStar(star, unused));
            animator.setListener(listener);
            animator.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Guard.show();
        super.onCreate(savedInstanceState);
        setBackEnabled(true);
        showStars(0);
        controller().dispatch(Events.create());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fivestars;
    }
}
