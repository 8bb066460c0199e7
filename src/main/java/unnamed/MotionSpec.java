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
import androidx.collection.SimpleArrayMap;

/**
 * This class holds attribute information that defines an animation. It defines values for target
 * properties and their associated animation attributes, such as duration
 */
public class MotionSpec {
    public final SimpleArrayMap<String, MotionTiming> timings =
            new SimpleArrayMap<>();
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues =
            new SimpleArrayMap<>();

    /**
     * Create a MotionSpec object based on the Animator objects that were loaded using {@link
     * AnimatorInflater#loadAnimator(Context, int)}.
     *
     * @param animators A list of animators to extract the information to create the MotionSpec.
     * @return The MotionSpec object that was created.
     */
    public static MotionSpec createFromAnimators(List<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        for (int i = 0, size = animators.size(); i < size; i++) {
            Animator animator = animators.get(i);
            addAnimator(motionSpec, animator);
        }
        return motionSpec;
    }

    public static void addAnimator(MotionSpec motionSpec, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.setPropertyValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
            motionSpec.setTiming(
                    objectAnimator.getPropertyName(), MotionTiming.createFromAnimator(objectAnimator));
        } else {
            Failures3.report("Animator must be an ObjectAnimator: ", animator);
        }
    }

    /**
     * A helper function that extracts the MotionSpec given an index to the attribute in the {@link
     * TypedArray}.
     *
     * @param context The context that contains the theme's attributes.
     * @param attributes The TypedArray that contains the MotionSpec's xml resource ID.
     * @param index The index to the attribute.
     * @return A MotionSpec that is extracted, or null if it doesn't have any info.
     */
    public static MotionSpec createFromAttributes(
            Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return createFromResource(context, resourceId);
            }
        }
        return null;
    }

    /**
     * Create a MotionSpec object based on an animation's resource ID.
     *
     * @param context The context that this MotionSpec is based in.
     * @param id The resource ID of the animation resource to load into the MotionSpec
     * @return The MotionSpec object that was created, or null if there was an exception creating this
     * MotionSpec.
     */
    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            // Wasn't an AnimatorSet. Just wrap the single Animator object in a List.
            if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return createFromAnimators(animators);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void setPropertyValues(String key, PropertyValuesHolder[] values) {
        propertyValues.put(key, values);
    }

    public void setTiming(String key, MotionTiming timing) {
        timings.put(key, timing);
    }

    public MotionTiming getTiming(String key) {
        if (!hasTiming(key)) {
            ArgumentFailures.fail();
            return null;
        }
        return timings.get(key);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionSpec)) return false;

        MotionSpec spec = (MotionSpec) o;
        return timings.equals(spec.timings);
    }

    public long getTotalDuration() {
        long longestDuration = 0;
        for (int i = 0, size = timings.size(); i < size; i++) {
            MotionTiming timing = timings.valueAt(i);
            longestDuration =
                    Math.max(longestDuration, timing.getDelay() + timing.getDuration());
        }
        return longestDuration;
    }

    @Override public int hashCode() {
        return timings.hashCode();
    }

    public boolean hasTiming(String key) {
        if (timings.get(key) != null) {
            return true;
        }
        return false;
    }

    @Override public String toString() {
        return "\n"
                + getClass().getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + timings
                + "}\n";
    }
}
