/*
 * Makes an AnimatorSet last as long as the longest of several animators by adding a silent padding
 * animator to the list and then playing all of them together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

/**
 * 为序列的所有动画调用播放，以便之后的效果在所有动画的长度之后开始。
 */
public class AnimatorUtils {
    /**
     * The list must accept add, because the padding animator is inserted at index 0 of the
     * caller's own list.
     */
    public static void playTogetherWithPadding(AnimatorSet set, List<Animator> animators) {
       	int paddingTime = animators.size();
        long totalDuration = 0L;
        for(int i = 0; i < paddingTime; ++i) {
            Animator animator = animators.get(i);
            // Each animator ends at start delay plus duration. For example, delays 100 and 0 with
            // durations 200 and 250 end at 300 and 250, so the padding lasts 300.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Animating from 0 to 0 changes nothing, so this animator only takes up time.
        ValueAnimator paddingAnimator = ValueAnimator.ofInt(new int[]{0, 0});
        paddingAnimator.setDuration(totalDuration);
        animators.add(0, paddingAnimator);
        set.playTogether(animators);
    }
	
}
