/*
 * Lifecycle callbacks of an Android activity as immutable value objects, with one final nested
 * class per callback that implements getActivity. Each holds the activity through a WeakReference,
 * so a stored event does not keep the activity from being garbage collected. Created and
 * SaveInstanceState also carry the Bundle given to that callback, which may be null. Equality
 * checks the class first and then each field through Objects2.equal. A Started and a Stopped for
 * the same reference are therefore never equal.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public interface ActivityLifecycleEvent {
    /**
     * Returns the weak reference itself, not the activity: callers must call get() and handle null
     * once the activity has been collected.
     */
    WeakReference<Activity> getActivity();

    public final class Started implements ActivityLifecycleEvent {
        /**
         * Public and final, so the event's contents are fixed at construction; the constructor
         * does not check for null.
         */
        public final WeakReference<Activity> activity;

        public Started(WeakReference<Activity> activityRef) {
            this.activity = activityRef;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Only another Started can match; the instanceof test also sends null to false.
            if (!(obj instanceof Started)) {
                return false;
            }
            Started that = (Started) obj;

            // Compares the WeakReference objects through Objects2.equal, not necessarily the
            // activities they point to.
            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // WeakReference does not override hashCode, so this is the reference object's identity
            // hash. Two events built with separate WeakReference instances to one activity hash
            // differently. A null reference makes this throw NullPointerException.
            return this.activity.hashCode();
        }

        @Override
        public String toString() {
            // Prints the WeakReference object, not the activity, so the output does not depend on
            // whether the activity is still alive.
            return "Started(activity=" + this.activity + ')';
        }
    }

    /**
     * Same shape as Started, for the resume callback.
     */
    public final class Resumed implements ActivityLifecycleEvent {
        public final WeakReference<Activity> activity;

        public Resumed(WeakReference<Activity> activityRef) {
            this.activity = activityRef;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Resumed)) {
                return false;
            }
            Resumed that = (Resumed) obj;

            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.activity.hashCode();
        }

        @Override
        public String toString() {
            return "Resumed(activity=" + this.activity + ')';
        }
    }

    /**
     * Same shape as Started, for the pause callback.
     */
    public final class Paused implements ActivityLifecycleEvent {
        public final WeakReference<Activity> activity;

        public Paused(WeakReference<Activity> activityRef) {
            this.activity = activityRef;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Paused)) {
                return false;
            }
            Paused that = (Paused) obj;

            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.activity.hashCode();
        }

        @Override
        public String toString() {
            return "Paused(activity=" + this.activity + ')';
        }
    }

    /**
     * Same shape as Started, for the stop callback.
     */
    public final class Stopped implements ActivityLifecycleEvent {
        public final WeakReference<Activity> activity;

        public Stopped(WeakReference<Activity> activityRef) {
            this.activity = activityRef;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Stopped)) {
                return false;
            }
            Stopped that = (Stopped) obj;

            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.activity.hashCode();
        }

        @Override
        public String toString() {
            return "Stopped(activity=" + this.activity + ')';
        }
    }

    /**
     * Carries the Bundle the activity is saving its state into, alongside the weak activity
     * reference.
     */
    public final class SaveInstanceState implements ActivityLifecycleEvent {
        public final Bundle bundle;
        public final WeakReference<Activity> activity;

        public SaveInstanceState(WeakReference<Activity> activityRef, Bundle bundle) {
            this.activity = activityRef;
            this.bundle = bundle;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SaveInstanceState)) {
                return false;
            }
            SaveInstanceState that = (SaveInstanceState) obj;

            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }
            // The bundle check runs only after the activities match; two null bundles count as
            // equal here only if Objects2.equal treats them so.
            if (!Objects2.equal(this.bundle, that.bundle)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two fields with the usual 31 multiplier. For example, an activity
            // reference hash of 5 with a null bundle gives 5 * 31 + 0 = 155, and a bundle hash of
            // 7 gives 155 + 7 = 162.
            return (this.activity.hashCode() * 31) + (this.bundle == null ? 0 : this.bundle.hashCode());
        }

        @Override
        public String toString() {
            return "SaveInstanceState(activity=" + this.activity + ", bundle=" + this.bundle + ')';
        }
    }

    /**
     * Same shape as Started, for the destroy callback.
     */
    public final class Destroyed implements ActivityLifecycleEvent {
        public final WeakReference<Activity> activity;

        public Destroyed(WeakReference<Activity> activityRef) {
            this.activity = activityRef;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Destroyed)) {
                return false;
            }
            Destroyed that = (Destroyed) obj;

            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.activity.hashCode();
        }

        @Override
        public String toString() {
            return "Destroyed(activity=" + this.activity + ')';
        }
    }

    /**
     * Carries the saved-state Bundle passed when the activity is created, which is null on a first
     * launch. It has the same equality and hashing as SaveInstanceState.
     */
    public final class Created implements ActivityLifecycleEvent {
        public final Bundle bundle;
        public final WeakReference<Activity> activity;

        public Created(WeakReference<Activity> activityRef, Bundle bundle) {
            this.activity = activityRef;
            this.bundle = bundle;
        }

        @Override
        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Created)) {
                return false;
            }
            Created that = (Created) obj;

            if (!Objects2.equal(this.activity, that.activity)) {
                return false;
            }
            if (!Objects2.equal(this.bundle, that.bundle)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // A null bundle adds 0, so the result is just 31 times the reference's identity hash.
            return (this.activity.hashCode() * 31) + (this.bundle == null ? 0 : this.bundle.hashCode());
        }

        @Override
        public String toString() {
            return "Created(activity=" + this.activity + ", bundle=" + this.bundle + ')';
        }
    }
}
