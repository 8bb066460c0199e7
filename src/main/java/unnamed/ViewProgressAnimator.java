package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** A [DataSeries] that applies a value on a view */
public abstract class ViewProgressAnimator extends DataSeries {

    /** Applies [progressValue] to the [target] view */
    public abstract void applyProgress(@NonNull View target, float progressValue);

    /** Methods of this class always throw */
    public static class ProgressAnimatorStub extends ViewProgressAnimator {

        @Override
        public void applyProgress(@NonNull View target, float progressValue) {
            // throw null raises a NullPointerException, so every call fails.
            throw null;
        }

        /**
         * Not an override; it fails the same way.
         */
        public void applyProgressRange(@NonNull View target, float from, double to, double from1) {
            throw null;
        }
    }

}
