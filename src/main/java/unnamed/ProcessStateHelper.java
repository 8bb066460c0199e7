/*
 * Lets registered listeners save state into a shared bundle and get it back only when a different
 * process restores it. saveState gathers every listener's output into a nested bundle stamped with
 * the current process id. On its first call, restoreState compares the saved id with the current
 * one and dispatches the nested bundle only when they differ. The listener list and the
 * initialized flag are static, so the whole process shares them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ProcessStateHelper {

    public static final ProcessStateHelper INSTANCE = new ProcessStateHelper();

    /**
     * Listeners added after the first restoreState call miss its one restore dispatch.
     */
    public static final List<ProcessStateListener> listeners = new ArrayList<>();
    public static boolean initialized;

    public final void addListener(ProcessStateListener listener) {
        Objects.requireNonNull(listener);
        listeners.add(listener);
    }

    public final void restoreState(@Nullable Bundle savedInstanceState) {
        // Only the first call does anything. Later calls in the same process are ignored even when
        // they carry a saved bundle.
        if (!initialized) {
            initialized = true;
            // getInt returns 0 for a missing key, so a bundle without the key yields 0, and that
            // value is then compared with the current pid.
            Integer savedPid = savedInstanceState != null ? Integer.valueOf(savedInstanceState.getInt("process_state_helper_pid")) : null;

            if (savedPid != null) {
                int pid = savedPid.intValue();
                // Matching pids skip the restore; only a bundle stamped with another pid is
                // dispatched.
                if (pid != Process.myPid()) {
                    Bundle bundle = savedInstanceState.getBundle("process_state_helper_bundle");

                    if (bundle != null) {
                        dispatchRestore(bundle);
                    }
                }
            }
        }
    }

    public final void dispatchRestore(Bundle bundle) {
        Iterator<ProcessStateListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ProcessStateHelper.ProcessStateListener listener = iterator.next();
            listener.onRestore(bundle);
        }
    }

    public final Bundle collectState() {
        // Every listener writes into the same fresh bundle, so a key written by a later listener
        // replaces the same key from an earlier one.
        Bundle bundle = new Bundle();
        Iterator<ProcessStateListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ProcessStateHelper.ProcessStateListener listener = iterator.next();
            listener.onSave(bundle);
        }

        return bundle;
    }

    public final void saveState(@NonNull Bundle outState) {
        outState = Objects.requireNonNull(outState);
        Bundle bundle = this.collectState();
        outState.putBundle("process_state_helper_bundle", bundle);
        outState.putInt("process_state_helper_pid", Process.myPid());
    }

    public interface ProcessStateListener {

        /**
         * The default implementations only check for null and store nothing.
         */
        default void onSave(@NonNull Bundle outState) {
            Objects.requireNonNull(outState);
        }

        default void onRestore(@NonNull Bundle savedInstanceState) {
            Objects.requireNonNull(savedInstanceState);
        }
    }
}
