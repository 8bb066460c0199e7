/*
 * Models an operation's state as success, in progress, or failure with a cause, and exposes shared
 * Success and InProgress instances as constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ResultHolder {
    ResultState.Success success = new ResultState.Success(null);
    ResultState.InProgress inProgress = new ResultState.InProgress(null);

    abstract class ResultState {

        public static final class Success extends ResultState {
            public Success() {
            }

            /**
             * The marker constructor only delegates to the no-argument one and ignores the marker.
             */
            public Success(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends ResultState {
            public InProgress() {
            }

            public InProgress(DefaultConstructorMarker marker) {
                this();
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Failure extends ResultState {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                // The message comes from the cause: a null cause throws NullPointerException here,
                // and a cause without a message prints "FAILURE (null)".
                return "FAILURE (" + cause.getMessage() + ")";
            }
        }
    }
}
