/*
 * Wraps an activity, held through a weak reference, as either focused or unfocused. The two final
 * classes share the same accessor and differ only in their type. Callers therefore tell the two
 * focus states apart with instanceof or equals. Equality and hashing delegate to the WeakReference
 * object itself.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public interface ActivityFocus {

    WeakReference<Activity> getActivity();

    final class Focused implements ActivityFocus {
        public final WeakReference<Activity> activity;

        public Focused(WeakReference<Activity> activity) {
            super();

            this.activity = activity;
        }

        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public String toString() {
            return "Focused(activity=" + this.getActivity() + ')';
        }

        public int hashCode() {
            return this.getActivity().hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // A Focused and an Unfocused holding the same reference are never equal, because
                // each equals rejects the other class here.
                if (!(other instanceof ActivityFocus.Focused)) {
                    return false;
                }

                ActivityFocus.Focused that = (ActivityFocus.Focused) other;
                // WeakReference keeps identity equality, so two wrappers match only when they
                // share the same reference object. A fresh WeakReference to the same activity does
                // not count as equal.
                if (!Objects.equals(this.getActivity(), that.getActivity())) {
                    return false;
                }
            }

            return true;
        }
    }

    final class Unfocused implements ActivityFocus {
        public final WeakReference<Activity> activity;

        public Unfocused(WeakReference<Activity> activity) {
            super();

            this.activity = activity;
        }

        public WeakReference<Activity> getActivity() {
            return this.activity;
        }

        @Override
        public String toString() {
            return "Unfocused(activity=" + this.getActivity() + ')';
        }

        public int hashCode() {
            return this.getActivity().hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ActivityFocus.Unfocused)) {
                    return false;
                }

                ActivityFocus.Unfocused that = (ActivityFocus.Unfocused) other;
                if (!Objects.equals(this.getActivity(), that.getActivity())) {
                    return false;
                }
            }

            return true;
        }
    }
}
