/*
 * Holds animation timings and property value holders, both keyed by property name and built by
 * inflating an animator resource. fromTypedArray resolves a resource id and fromResource inflates
 * it, flattening a top-level AnimatorSet. fromAnimators then passes each animator to addAnimator,
 * which records it in both maps. Equality, hashing and toString use only the timing map, so two
 * holders with equal timings compare equal even if their value holders differ.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

public class AnimatorHolder {
    public final ArrayMap3<String, AnimatorValues> animatorsByName = new ArrayMap3<>();
    public final ArrayMap3<String, PropertyValuesHolder[]> valuesHoldersByName = new ArrayMap3<>();

    public void putPropertyValues(String name, PropertyValuesHolder[] property) {
        this.valuesHoldersByName.put(name, property);
    }

    public void putAnimator(String name, AnimatorValues animator) {
        this.animatorsByName.put(name, animator);
    }

    /**
     * A name with no timing entry goes to Assert.fail and then yields null.
     */
    public AnimatorValues getAnimator(String name) {
        if (hasAnimator(name)) {
            return this.animatorsByName.get(name);
        }
        Assert.fail();
        return null;
    }

    public boolean hasAnimator(String name) {
        return this.animatorsByName.get(name) != null;
    }

    @Override
    public int hashCode() {
        return this.animatorsByName.hashCode();
    }

    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (!(rhs instanceof AnimatorHolder)) {
            return false;
        }
        AnimatorHolder other = (AnimatorHolder) rhs;
        return this.animatorsByName.equals(other.animatorsByName);
    }

    public long getTotalDuration() {
        int size = this.animatorsByName.size();
        long total = 0;
        for (int i = 0; i < size; i++) {
            AnimatorValues values = this.animatorsByName.valueAt(i);
            // The total is the latest end time of any entry. Delays 100 and 0 with durations 300
            // and 250 give max(400, 250) = 400, and an empty holder gives 0.
            total = Math.max(total, values.getStartDelay() + values.getDuration());
        }
        return total;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        sb.append(getClass().getName());
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.animatorsByName);
        sb.append("}\n");
        return sb.toString();
    }

    public static AnimatorHolder fromTypedArray(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resId = attrs.getResourceId(index, 0);
            // An id of 0 means the attribute holds no resource reference, so nothing is inflated.
            if (resId != 0) {
                return fromResource(context, resId);
            }
        }
        return null;
    }

    public static AnimatorHolder fromResource(Context context, int resId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            // Only the set's direct children are taken, and each must be an ObjectAnimator for
            // addAnimator to accept it.
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            // A failure during inflation or conversion, including anything thrown from
            // addAnimator, yields null instead of propagating.
            return null;
        }
    }

    public static AnimatorHolder fromAnimators(List<Animator> animators) {
        AnimatorHolder animatorHolder = new AnimatorHolder();
        int validAnimatorCount = animators.size();
        for (int i = 0; i < validAnimatorCount; i++) {
            addAnimator(animatorHolder, animators.get(i));
        }
        return animatorHolder;
    }

    public static void addAnimator(AnimatorHolder holder, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objAnimator = (ObjectAnimator) animator;
            // Both entries use the same property name as key, which keeps the two maps aligned.
            holder.putPropertyValues(objAnimator.getPropertyName(), objAnimator.getValues());
            holder.putAnimator(objAnimator.getPropertyName(), AnimatorValues.fromAnimator(objAnimator));
            return;
        }
        // Any other animator has no property name to key on, so it is handed to ThrowHelper3 along
        // with the message.
        ThrowHelper3.throwIllegalArgument("Animator must be an ObjectAnimator: ", animator);
    }
}
