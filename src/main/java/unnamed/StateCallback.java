/*
 * Callback interface whose onHandle receives a view and one of seven marker states; each state
 * class adds nothing beyond the saved Bundle it inherits.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface StateCallback {

    abstract class StateBase {
        /**
         * Null until setSavedState is called.
         */
        public Bundle savedState;

        public void setSavedState(Bundle savedState) {
            this.savedState = savedState;
        }
    }

    final class EmptyState extends StateBase {
    }

    final class LoadingState extends StateBase {
    }

    final class PendingState extends StateBase {
    }

    final class ReadyState extends StateBase {
    }

    final class OpenState extends StateBase {
    }

    final class ClosedState extends StateBase {
    }

    final class ErrorState extends StateBase {
    }

    boolean onHandle(View view, StateBase state);
}
