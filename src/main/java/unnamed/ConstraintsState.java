/*
 * Models whether constraints hold: ConstraintsMet is one shared instance, while ConstraintsNotMet
 * carries an int reason and compares by that value alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConstraintsState {
    /**
     * The marker-taking constructor only delegates to the no-argument one; both subclasses call it
     * with null.
     */
    public ConstraintsState(DefaultConstructorMarker marker) {
        this();
    }

    public ConstraintsState() { }

    public static final class ConstraintsMet extends ConstraintsState {
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();

        public ConstraintsMet() {
            super(null);
        }
    }
    public static final class ConstraintsNotMet extends ConstraintsState {
        public final int reason;

        public final int getReason() { return reason; }

        public ConstraintsNotMet(int reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ConstraintsNotMet)) {
                return false;
            } else {
                ConstraintsNotMet that = (ConstraintsNotMet)other;
                // Instances with the same reason are equal, e.g. two separate new
                // ConstraintsNotMet(3) objects, which matches the hashCode below.
                return this.reason == that.reason;
            }
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.reason);
        }

        @Override
        public String toString() {
            return "ConstraintsNotMet(reason=" + this.reason + ')';
        }
    }
}
