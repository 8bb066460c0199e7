/*
 * Closed set of states: the Idle and Initialized singletons, and Failed, which carries a message
 * and an optional error object. Idle and Initialized count any instance of their own class as
 * equal and use fixed hash codes. Failed compares and hashes by both of its fields, so two
 * failures with the same message and error are equal.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class State {

    public static final class Idle extends State {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Idle instance equals any other, since the public constructor can make more than
            // INSTANCE.
            if (!(obj instanceof Idle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -804788212;
        }

        @Override
        public String toString() {
            return "Idle";
        }
    }

    public State() {
    }

    /**
     * Nested subclasses call this marker constructor, which only delegates to the no-argument one.
     */
    public State(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Initialized extends State {
        public static final Initialized INSTANCE = new Initialized();

        public Initialized() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Initialized)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1683239012;
        }

        @Override
        public String toString() {
            return "Initialized";
        }
    }

    public static final class Failed extends State {
        public final String msg;
        public final Object err;

        public Failed(String msg, Object err) {
            super((DefaultConstructorMarker) null);
            this.msg = msg;
            this.err = err;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            Failed failed = (Failed) obj;
            // Intrinsics.areEqual treats two nulls as equal, so a failure with no error equals
            // another failure with no error when the messages match.
            return Intrinsics.areEqual((Object) this.msg, (Object) failed.msg) && Intrinsics.areEqual(this.err, failed.err);
        }

        @Override
        public int hashCode() {
            int errHash = 0;
            // The hash is 31 times the message hash plus the error hash, with 0 used for a null
            // error; for example, hashes 2 and 5 give 67.
            int hashCode = this.msg.hashCode() * 31;
            Object err = this.err;
            if (err != null) {
                errHash = err.hashCode();
            }
            return hashCode + errHash;
        }

        @Override
        public String toString() {
            return "Failed(msg=" + this.msg + ", err=" + this.err + ")";
        }
    }
}
