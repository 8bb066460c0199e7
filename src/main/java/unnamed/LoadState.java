/*
 * Models load status with three State subclasses: Success and InProgress carry no data and have
 * shared constants, while Failure wraps the cause.
 */
package unnamed;

public interface LoadState {
    /**
     * Constructors are public, so other Success or InProgress instances can exist alongside these
     * constants.
     */
    public static final State.Success SUCCESS = new State.Success();
    public static final State.InProgress IN_PROGRESS = new State.InProgress();

    public abstract static class State {

        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }

            public Success() {
            }
        }

        public static final class Failure extends State {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                // A null cause throws NullPointerException here; a cause without message prints
                // "FAILURE (null)".
                return "FAILURE (" + this.cause.getMessage() + ")";
            }
        }

        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

            public InProgress() {
            }
        }
    }
}
