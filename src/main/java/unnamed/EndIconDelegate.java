/*
 * Drives a clear-text end icon on a text input layout: the icon shows while the field or the icon
 * has focus and there is text or a suffix, and clicking it empties the field. One focus listener
 * serves both focus hooks, and text and icon changes funnel into animateEndIcon, which fades and
 * scales the icon in or fades it out. onInit must run before any animateEndIcon call, because
 * initAnimators is the only place the show and hide animators are created.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public class EndIconDelegate extends TextFieldBase {

    public EditText editText;
    public final View.OnClickListener clearClickListener;
    public final View.OnFocusChangeListener focusChangeListener;
    public final int shortDuration;
    public final int longDuration;
    public final TimeInterpolator startInterpolator;
    public final TimeInterpolator endInterpolator;
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;

    public EndIconDelegate(com.google.android.material.textfield.for_ textInputLayout) {
        super(textInputLayout);
        // Without an attached field the click does nothing. When the clicked view held focus,
        // focus moves to the field before the text is cleared, and then refreshIconState runs.
        this.clearClickListener =
                v -> {
                    if (editText == null) {
                        return;
                    }

                    final Editable text = editText.getText();

                    final boolean restoreFocus = v.hasFocus();
                    if (restoreFocus) {
                        editText.requestFocus();
                    }

                    if (text != null) {
                        text.clear();
                    }

                    refreshIconState();
                };
        this.focusChangeListener =
                (v, hasFocus) -> animateEndIcon(shouldShowEndIcon());
        // 100 and 150 are the defaults given to resolveDuration; shortDuration times the alpha
        // animators and longDuration times the scale animator.
        this.shortDuration =
                MotionResolver.resolveDuration(
                        textInputLayout.getContext(),
                        AttrIds4.motionDurationAttr,
                        100);
        this.longDuration =
                MotionResolver.resolveDuration(
                        textInputLayout.getContext(),
                        AttrIds4.motionDurationAttr,
                        150);
        // startInterpolator eases the alpha animators and endInterpolator eases the scale
        // animator.
        this.startInterpolator =
                MotionResolver.resolveInterpolator(
                        textInputLayout.getContext(),
                        AttrIds4.alphaEasingAttr,
                        MathUtils.alphaInterpolator);
        this.endInterpolator =
                MotionResolver.resolveInterpolator(
                        textInputLayout.getContext(),
                        AttrIds4.scaleEasingAttr,
                        MathUtils.scaleInterpolator);
    }

    @Override
    public View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    /**
     * Returns the same instance as getFocusChangeListener, so both hooks apply one visibility
     * rule.
     */
    @Override
    public View.OnFocusChangeListener getEditFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public View.OnClickListener getClearClickListener() {
        return clearClickListener;
    }

    @Override
    public void onEditTextAttached() {
        View editText = this.editText;
        if (editText != null) {
            // Deferred with post, then always animated toward visible, whatever the focus or text.
            editText.post(() -> animateEndIcon(true));
        }
    }

    @Override
    public void onEndIconChanged(boolean endIconVisible) {
        // Only layouts with suffix text react here; without a suffix, visibility follows text
        // edits in onEditableChanged.
        if (endLayout.getSuffixText() == null) {
            return;
        }

        animateEndIcon(endIconVisible);
    }

    @Override
    public void onEditableChanged(Editable editable) {
        // With a suffix set, edits are ignored, because shouldShowEndIcon then depends on focus
        // alone.
        if (endLayout.getSuffixText() != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }

    @Override
    public int getEndIconResId() {
        return EndIconIds.clearTextIcon;
    }

    @Override
    public int getIconTypeId() {
        return ResourceIds15.clearTextResId;
    }

    @Override
    public void onInit() {
        initAnimators();
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
        // Sets visibility directly from the new field's state, without animation.
        textInputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    public final void initAnimators() {
        ValueAnimator scaleAnimator = createScaleAnimator();
        ValueAnimator opacityAnimator = createAlphaAnimator(0, 1);

        // Showing plays scale 0.8 to 1 and alpha 0 to 1 together, and makes the icon visible at
        // the start so the fade-in is seen.
        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(scaleAnimator, opacityAnimator);
        showAnimatorSet.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        endLayout.showEndIcon(true);
                    }
                });

        // Hiding fades alpha from 1 to 0 and hides the icon only at the end, so the fade-out plays
        // before the icon disappears.
        hideAnimator = createAlphaAnimator(1, 0);
        hideAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        endLayout.showEndIcon(false);
                    }
                });
    }

    public final ValueAnimator createAlphaAnimator(float... values) {
        // The varargs go straight to ofFloat, so (0, 1) fades in and (1, 0) fades out.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(values);
        valueAnimator.setInterpolator(startInterpolator);
        valueAnimator.setDuration(shortDuration);
        valueAnimator.addUpdateListener(
                animation -> {
                    float alpha = (float) animation.getAnimatedValue();
                    endIconView.setAlpha(alpha);
                });
        return valueAnimator;
    }

    public final ValueAnimator createScaleAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f, 1);
        valueAnimator.setInterpolator(endInterpolator);
        valueAnimator.setDuration(longDuration);
        valueAnimator.addUpdateListener(
                animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    endIconView.setScaleX(scale);
                    endIconView.setScaleY(scale);
                });
        return valueAnimator;
    }

    // Visible while the field or icon has focus and there is text or a suffix.
    public final boolean shouldShowEndIcon() {
        // A null field gives false; a focused field with empty text and no suffix also gives
        // false.
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && (editText.getText().length() > 0
                || endLayout.getSuffixText() != null);
    }

    public final void animateEndIcon(boolean isEndIconVisible) {
        // True when the icon already has the target visibility; the animator is then started and
        // ended at once, which snaps it to its final values instead of animating.
        boolean isEndIconChangedByTextChange = endLayout.isEndIconVisible() == isEndIconVisible;
        AnimatorSet animatorSet = showAnimatorSet;
        if (isEndIconVisible) {
            // A show already in progress is left running instead of restarted; otherwise the hide
            // is cancelled before the show starts.
            if (animatorSet.isRunning()) {
                return;
            }

            hideAnimator.cancel();
            showAnimatorSet.start();
            if (isEndIconChangedByTextChange) {
                showAnimatorSet.end();
            }
        } else {
            // The show is cancelled before the hide starts, so the two animators never run at
            // once.
            animatorSet.cancel();
            hideAnimator.start();
            if (isEndIconChangedByTextChange) {
                hideAnimator.end();
            }
        }
    }
}
